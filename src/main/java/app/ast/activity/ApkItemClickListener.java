package app.ast.activity;

import android.view.View;

/**
 * One listener class for two buttons. Mode 0 confirms the export of name, and any other mode
 * cancels it.
 */
public final class ApkItemClickListener implements View.OnClickListener {

    public final ApkFileListActivity activity;
    public final int mode;
    public final String name;

    public ApkItemClickListener(ApkFileListActivity activity, String str, int i) {
        this.mode = i;
        this.activity = activity;
        this.name = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ApkFileListActivity.callConfirmExport(activity, this.name, view);
                return;
            default:
                ApkFileListActivity.callCancelExport(activity, this.name, view);
                return;
        }
    }
}
