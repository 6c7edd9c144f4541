package app.ast.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes an APK file off the main thread, then updates the list on the callback.
 */
public final class DeleteApkFileCallback implements RxUtil.Callback<Boolean> {
    public final ApkFileListActivity activity;
    public final String apkPath;

    public DeleteApkFileCallback(ApkFileListActivity activity, String apkPath) {
        this.activity = activity;
        this.apkPath = apkPath;
    }

    @Override
    public final void accept(Boolean result) {
        // The emitted value is ignored. The item is removed only when this check on the path
        // returns empty text.
        if (TextUtils.isEmpty(AppUtils.getAppPath(this.apkPath))) {
            ApkFileListActivity.getAppAdapter(this.activity).remove(this.apkPath);
            ApkFileListActivity.getAppAdapter(this.activity).notifyDataSetChanged();
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        AppUtils.uninstallApp(this.apkPath);
        observableEmitter.onNext(Boolean.TRUE);
    }
}
