/*
 * Starts the system uninstall for each selected package that is still in the adapter's list.
 * doBackground emits every match; accept launches the uninstall, leaves edit mode and reloads the
 * app list.
 */
package app.ast.activity;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

public final class UninstallSelectedAppsTask implements RxUtil.Callback {
    public final InstallAppActivity activity;

    public UninstallSelectedAppsTask(InstallAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        // Null names are skipped. Each non-null name repeats the reset and the reload, so three
        // selected apps still in the list give three uninstall requests and three reloads.
        if (str != null) {
            AppUtils.uninstallApp(str);
            InstallAppActivity.accessCancelEdit(this.activity);
            InstallAppActivity.accessGetApkListData(this.activity);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        InstallAppActivity activity = this.activity;
        // each accept clears the selection and reloads the list: walk copies
        for (String str : new ArrayList<String>(InstallAppActivity.accessDataList(activity))) {
            for (String str2 : new ArrayList<>(InstallAppActivity.accessAppAdapter(activity).getData())) {
                if (str.equals(str2)) {
                    observableEmitter.onNext(str2);
                }
            }
        }
    }
}
