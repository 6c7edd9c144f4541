/*
 * Exports one installed package off the main thread and reports the outcome on the APK list
 * screen. doBackground runs the exporter for the stored package name and emits its boolean result.
 * accept shows a success or failure toast and then closes the activity's progress dialog.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.apkextract.lib.model.AeExporter;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class ApkExportCallback implements RxUtil.Callback<Boolean> {
    public final ApkFileListActivity activity;
    public final String packageName;

    public ApkExportCallback(ApkFileListActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void accept(Boolean success) {
        ApkFileListActivity activity = this.activity;
        // A null result counts as failure, the same as false.
        if (success != null && success) {
            ToastUtils.showShort(activity.getString(R.string.export_success_text));
        } else {
            ToastUtils.showShort(activity.getString(R.string.export_failed_text));
        }
        activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AeExporter.getInstance().export(this.packageName));
    }
}
