package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Runs the export step for packageName only after the permission is granted.
 */
public final class CollectExportPermissionCallback extends StkPermissionHelper.ACallback {
    public final FileCollectActivity activity;
    public final String packageName;

    public CollectExportPermissionCallback(FileCollectActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onGranted() {
        FileCollectActivity.callExportAfterGetPermission(activity, packageName);
    }
}
