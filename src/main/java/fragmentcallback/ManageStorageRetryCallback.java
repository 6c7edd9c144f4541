package fragmentcallback;

import flc.ast.fragment.CompressFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * The compress tile, once all-files access is granted: pick a file (request FILE_SELECT_CODE_ZIP).
 */
public class ManageStorageRetryCallback extends StkPermissionHelper.ACallback {
    public final CompressFragment fragment;

    public ManageStorageRetryCallback(CompressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        ManageStorageRequestCallback.pick(fragment, fragment.FILE_SELECT_CODE_ZIP, true);
    }
}
