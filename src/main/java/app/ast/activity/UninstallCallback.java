package app.ast.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Runs AppUtils.uninstallApp for one package in the background, then updates the list.
 */
public final class UninstallCallback implements RxUtil.Callback
{
    public final InstallAppActivity activity;
    public final String packageName;

    public UninstallCallback(InstallAppActivity activity, String str)
    {
        this.activity = activity;
        this.packageName = str;
    }

    @Override
    public final void accept(Object obj)
    {
        // The emitted value is always TRUE and is not consulted. Removal depends only on the check
        // below.
        Boolean bool = (Boolean) obj;
        String pkg = this.packageName;
        // the package is removed from the list only once it is really gone
        if (TextUtils.isEmpty(AppUtils.getAppPath(pkg))) {
            InstallAppActivity activity = this.activity;
            InstallAppActivity.accessAppAdapter(activity).remove(pkg);
            InstallAppActivity.accessAppAdapter(activity).notifyDataSetChanged();
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter)
    {
        AppUtils.uninstallApp(this.packageName);
        observableEmitter.onNext(Boolean.TRUE);
    }
}
