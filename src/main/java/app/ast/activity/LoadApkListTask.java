/*
 * Fetches the package-name list returned by AeUtil.getNoSystemInstalledPackageNames and hands it
 * to InstallAppActivity, which refreshes its adapter and empty view.
 */
package app.ast.activity;

import com.valtaza.apkextract.lib.model.AeUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class LoadApkListTask implements RxUtil.Callback {
    public final InstallAppActivity activity;

    public LoadApkListTask(InstallAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        InstallAppActivity activity = this.activity;
        
        // This closes the loading dialog opened by getApkListData before the list is applied.
        activity.dismissDialog();
        activity.setPackageNames(list);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
    }
}
