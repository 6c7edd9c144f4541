package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Runs the export step for path only after the permission is granted.
 */
public final class GrantedDeleteCallback extends StkPermissionHelper.ACallback {
    public final FileCollectActivity activity;
    public final String path;

    public GrantedDeleteCallback(FileCollectActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onGranted() {
        FileCollectActivity.callExportAfterGetPermission(activity, path);
    }
}
