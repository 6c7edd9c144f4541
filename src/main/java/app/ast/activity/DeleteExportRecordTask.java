package app.ast.activity;

import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.model.AeExporter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes the export records whose appName matches one of the names selected in
 * OutPutRecordActivity.
 */
public final class DeleteExportRecordTask implements RxUtil.Callback {
    public final OutPutRecordActivity activity;

    public DeleteExportRecordTask(OutPutRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        AeExportInfo exportInfo = (AeExportInfo) obj;
        if (exportInfo != null) {
            AeExporter.getInstance().delExport(exportInfo);
            // Accept runs once for each emitted record, so the screen leaves edit mode after every
            // single deletion.
            OutPutRecordActivity.invokeCancelEdit(this.activity);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        OutPutRecordActivity activity = this.activity;
        // each accept removes its row and clears the selection: walk copies
        for (String packageName : new ArrayList<String>(OutPutRecordActivity.getDataList(activity))) {
            for (AeExportInfo exportInfo : new ArrayList<>(OutPutRecordActivity.getExportedAppAdapter(activity).getData())) {
                // Matching is by appName against the selected strings. Every record with that
                // appName is emitted, not just the first.
                if (packageName.equals(exportInfo.appName)) {
                    observableEmitter.onNext(exportInfo);
                }
            }
        }
    }
}
