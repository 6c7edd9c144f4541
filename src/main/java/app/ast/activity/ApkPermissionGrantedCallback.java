/*
 * Starts the APK export for the stored package once StkPermissionHelper reports the permission
 * granted, passing the activity and the package name to ApkFileListActivity's export step.
 */
package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ApkPermissionGrantedCallback extends StkPermissionHelper.ACallback {
    public final ApkFileListActivity activity;
    public final String packageName;

    public ApkPermissionGrantedCallback(ApkFileListActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onGranted() {
        ApkFileListActivity.callExportAfterGetPermission(this.activity, this.packageName);
    }
}
