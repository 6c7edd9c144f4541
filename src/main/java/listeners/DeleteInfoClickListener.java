/*
 * Click handler of a record-delete confirmation. With mode 1 it passes the export record and the
 * clicked view to OutPutRecordActivity.deleteExportRecord; any other mode does nothing.
 */
package listeners;

import android.view.View;

import app.ast.activity.OutPutRecordActivity;

import com.valtaza.apkextract.lib.model.AeExportInfo;

/**
 * Confirm button of the single-record delete dialog: mode 1 deletes the record.
 */
public final class DeleteInfoClickListener implements View.OnClickListener {
    public final AeExportInfo info;
    public final int mode;

    public DeleteInfoClickListener(AeExportInfo info, int mode) {
        this.info = info;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            OutPutRecordActivity.deleteExportRecord(info, view);
        }
    }
}
