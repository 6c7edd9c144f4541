/*
 * Exports one installed app's package through the AeExporter singleton. When the result arrives,
 * it shows a success or failure toast and closes the progress dialog opened by startExport.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.apkextract.lib.model.AeExporter;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class InstalledAppExportTask implements RxUtil.Callback {
    public final InstallAppActivity activity;
    public final String packageName;

    public InstalledAppExportTask(InstallAppActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        InstallAppActivity activity = this.activity;

        // A null result is treated like false, so only an explicit TRUE counts as a successful
        // export.
        if (bool == null || !bool.booleanValue()) {
            ToastUtils.showShort(activity.getString(R.string.export_failed_text));
        } else {
            ToastUtils.showShort(activity.getString(R.string.export_success_text));
        }
        // The dialog is dismissed on both outcomes.
        activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AeExporter.getInstance().export(this.packageName));
    }
}
