/*
 * Exports the installed app named by packageName through AeExporter on the background thread and
 * emits the result. On the main side, accept shows the export_file_ok or export_file_failed toast
 * and dismisses the owning FileCollectActivity's dialog.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.apkextract.lib.model.AeExporter;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CollectedAppExportTask implements RxUtil.Callback {
    public final FileCollectActivity activity;
    public final String packageName;

    public CollectedAppExportTask(FileCollectActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void accept(Object o) {
        Boolean result = (Boolean) o;
        // A null result counts as a failure, the same as false.
        if (result != null && result) {
            ToastUtils.showShort(activity.getString(R.string.export_file_ok));
        } else {
            ToastUtils.showShort(activity.getString(R.string.export_file_failed));
        }
        activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(AeExporter.getInstance().export(packageName));
    }
}
