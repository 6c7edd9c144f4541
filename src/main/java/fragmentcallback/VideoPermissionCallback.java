package fragmentcallback;

import app.ast.activity.ChooseVideoActivity;
import flc.ast.fragment.CompressFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * A video tile's permission answer: once granted, the video picker opens for the tile's code.
 */
public class VideoPermissionCallback extends StkPermissionHelper.ACallback {

    private final CompressFragment fragment;
    private final int code;

    public VideoPermissionCallback(CompressFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onGranted() {
        ChooseVideoActivity.sHasPermission = true;
        ChooseVideoActivity.sVideoType = code;
        fragment.startActivity(ChooseVideoActivity.class);
    }
}
