package fragmentcallback;

import app.ast.activity.DocActivity;
import flc.ast.fragment.FileManagerFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Documents tile: once the permission is granted, opens the document list.
 */
public class ImageVideoPermissionCallbackC extends StkPermissionHelper.ACallback {
    private final FileManagerFragment fragment;

    public ImageVideoPermissionCallbackC(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(DocActivity.class);
    }
}
