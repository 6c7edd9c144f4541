package fragmentcallback;

import app.ast.activity.AudioActivity;
import flc.ast.fragment.FileManagerFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Audio tile: once the permission is granted, opens the audio list.
 */
public class ImageVideoPermissionCallbackA extends StkPermissionHelper.ACallback {
    private final FileManagerFragment fragment;

    public ImageVideoPermissionCallbackA(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(AudioActivity.class);
    }
}
