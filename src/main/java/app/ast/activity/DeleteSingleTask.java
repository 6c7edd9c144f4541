/*
 * Deletes the file behind one document row in the background, then closes the dialog, shows a
 * success toast and reloads the list.
 */
package app.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

import bean.DocumentItem;

public final class DeleteSingleTask implements RxUtil.Callback {

    public final DocActivity activity;
    public final int position;

    public DeleteSingleTask(DocActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        DocActivity activity = this.activity;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.delete_success);
        DocActivity.reloadData(activity);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The path comes from the adapter's item at the stored position, so that position must
        // still point at the intended row when this runs.
        FileUtils.delete(((DocumentItem) DocActivity.getDocumentAdapter(activity).getItem(position)).path);
        emitter.onNext(Boolean.TRUE);
    }
}
