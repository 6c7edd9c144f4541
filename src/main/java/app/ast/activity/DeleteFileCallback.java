package app.ast.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes path on the background step, then drops it from the collect adapter.
 */
public final class DeleteFileCallback implements RxUtil.Callback {
    public final FileCollectActivity activity;
    public final String path;

    public DeleteFileCallback(FileCollectActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void accept(Object o) {
        Boolean it = (Boolean) o;
        // The adapter entry is removed only when AppUtils.getAppPath(path) is empty after the background step.
        if (TextUtils.isEmpty(AppUtils.getAppPath(path))) {
            // 已经删除成功后，则删除集合中的数据
            FileCollectActivity.getCollectAdapter(activity).remove(path);
            FileCollectActivity.getCollectAdapter(activity).notifyDataSetChanged();
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        AppUtils.uninstallApp(path);
        emitter.onNext(true);
    }
}
