/*
 * Carries the chosen package name through a storage permission request and, once the permission is
 * granted, resumes InstallAppActivity's export flow for that package.
 */
package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ExportPermissionCallback extends StkPermissionHelper.ACallback {
    public final InstallAppActivity activity;
    public final String packageName;

    public ExportPermissionCallback(InstallAppActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onGranted() {
        InstallAppActivity.accessExportAfterGetPermission(this.activity, this.packageName);
    }
}
