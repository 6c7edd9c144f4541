package app.ast.activity;

import android.view.View;

/**
 * One listener class for two buttons. Mode 0 confirms exporting name again over its existing
 * export, and any other mode confirms a first export of it.
 */
public final class ApkItemClickListener implements View.OnClickListener {

    public final ApkFileListActivity activity;
    public final int mode;
    public final String name;

    public ApkItemClickListener(ApkFileListActivity activity, String name, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ApkFileListActivity.callConfirmExport(activity, this.name, view);
                return;
            default:
                ApkFileListActivity.callConfirmNewExport(activity, this.name, view);
                return;
        }
    }
}
