/*
 * Fetches the installed non-system package names off the main thread and hands them to the APK
 * list screen, closing its progress dialog first.
 */
package app.ast.activity;

import com.valtaza.apkextract.lib.model.AeUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class LoadInstalledPackagesCallback implements RxUtil.Callback<List> {
    public final ApkFileListActivity activity;

    public LoadInstalledPackagesCallback(ApkFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List packageNames) {
        ApkFileListActivity activity = this.activity;
        activity.dismissDialog();
        // The same setter is used by the dispatcher's package-names callback, so both paths fill
        // the list the same way.
        activity.setPackageNames(packageNames);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
    }
}
