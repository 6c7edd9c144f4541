package fragmentcallback;

import androidx.appcompat.app.AlertDialog;

import app.ast.activity.ImgAndVideoActivity;
import flc.ast.R;
import flc.ast.fragment.FileManagerFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Pictures-and-videos tile: once the permission is granted, asks which of the two to list, then
 * opens the list for it.
 */
public class ImageVideoPermissionCallbackB extends StkPermissionHelper.ACallback {
    private final FileManagerFragment fragment;

    public ImageVideoPermissionCallbackB(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        String[] kinds = {fragment.getString(R.string.title_picture), fragment.getString(R.string.title_video)};
        new AlertDialog.Builder(fragment.mContext).setItems(kinds, (dialog, which) -> {
            ImgAndVideoActivity.isVideo = which == 1;
            fragment.startActivity(ImgAndVideoActivity.class);
        }).show();
    }
}
