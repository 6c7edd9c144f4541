/*
 * Deletes the media paths selected in ImgAndVideoActivity on the background thread, removing each
 * one through the ContentResolver by the image or video Uri that UriUtil resolves, depending on
 * the static isVideo. It then emits TRUE. accept dismisses the dialog, shows the delete_success
 * toast, reloads the data and leaves manage mode.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public final class DeleteMediaTask implements RxUtil.Callback {
    public final ImgAndVideoActivity activity;

    public DeleteMediaTask(ImgAndVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.delete_success);
        ImgAndVideoActivity.callGetData(activity);
        ImgAndVideoActivity.callCancelManager(activity);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The path list is fetched through the static accessor on every pass, and isVideo is read
        // for each path.
        for (int i = 0; i < ImgAndVideoActivity.getListPath(activity).size(); i++) {
            String path = (String) ImgAndVideoActivity.getListPath(activity).get(i);
            if (ImgAndVideoActivity.isVideo) {
                activity.mContext.getContentResolver()
                        .delete(UriUtil.getVideoUri(activity.mContext, path), null, null);
            } else {
                activity.mContext.getContentResolver()
                        .delete(UriUtil.getImageUri(activity.mContext, path), null, null);
            }
        }
        // TRUE is emitted whatever the delete calls returned, so accept always reports success.
        emitter.onNext(Boolean.TRUE);
    }
}
