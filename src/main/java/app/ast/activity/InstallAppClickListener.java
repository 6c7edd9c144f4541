/*
 * Forwards a tap to InstallAppActivity's export entry points for one package, passing the tapped
 * view along. Mode 0 calls startExportFromLeft; any other mode calls startExportFromRight.
 */
package app.ast.activity;

import android.view.View;

public final class InstallAppClickListener implements View.OnClickListener
{
    public final int mode;
    public final String packageName;
    public final InstallAppActivity activity;

    public InstallAppClickListener(InstallAppActivity activity, String str, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.packageName = str;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.mode) {
            case 0:
                InstallAppActivity.startExportFromLeft(this.activity, this.packageName, view);
                break;
            default:
                InstallAppActivity.startExportFromRight(this.activity, this.packageName, view);
                break;
        }
    }
}
