/*
 * Deletes every path in the activity's path list on a background thread, then closes the progress
 * dialog, shows a success toast, leaves selection mode and reloads the list. RxUtil runs
 * doBackground first, and the single value it emits triggers accept.
 */
package app.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteAllCallback implements RxUtil.Callback {

    public final DocActivity activity;

    public DeleteAllCallback(DocActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        DocActivity activity = this.activity;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.delete_success);
        DocActivity.cancelSelection(activity);
        DocActivity.reloadData(activity);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        DocActivity activity = this.activity;
        int i = 0;
        while (true) {
            // The size is read again on each pass, so the loop covers the list as it stands. An
            // empty list emits at once and still runs the success path in accept.
            if (i >= DocActivity.getListPath(activity).size()) {
                emitter.onNext(Boolean.TRUE);
                return;
            } else {
                FileUtils.delete((String) DocActivity.getListPath(activity).get(i));
                i++;
            }
        }
    }
}
