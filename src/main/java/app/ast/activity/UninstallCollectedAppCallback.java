package app.ast.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Uninstalls packageName on the background step, then drops it from the collect adapter.
 */
public final class UninstallCollectedAppCallback implements RxUtil.Callback {
    public final FileCollectActivity activity;
    public final String packageName;

    public UninstallCollectedAppCallback(FileCollectActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void accept(Object o) {
        Boolean it = (Boolean) o;
        // The adapter entry is removed only when AppUtils.getAppPath(packageName) is empty after the background step.
        if (TextUtils.isEmpty(AppUtils.getAppPath(packageName))) {
            // 已经删除成功后，则删除集合中的数据
            FileCollectActivity.getCollectAdapter(activity).remove(packageName);
            FileCollectActivity.getCollectAdapter(activity).notifyDataSetChanged();
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        AppUtils.uninstallApp(packageName);
        emitter.onNext(true);
    }
}
