package app.ast.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Uninstalls an app off the main thread, then updates the list on the callback.
 */
public final class ApkListUninstallCallback implements RxUtil.Callback<Boolean> {
    public final ApkFileListActivity activity;
    public final String packageName;

    public ApkListUninstallCallback(ApkFileListActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void accept(Boolean result) {
        // The emitted value is ignored. The item is removed only when this check on the package
        // returns empty text.
        if (TextUtils.isEmpty(AppUtils.getAppPath(this.packageName))) {
            ApkFileListActivity.getAppAdapter(this.activity).remove(this.packageName);
            ApkFileListActivity.getAppAdapter(this.activity).notifyDataSetChanged();
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        AppUtils.uninstallApp(this.packageName);
        observableEmitter.onNext(Boolean.TRUE);
    }
}
