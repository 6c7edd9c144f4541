/*
 * Deletes the video at VideoPreviewActivity.sVideoPath through the content resolver on a
 * background thread. It then dismisses the dialog, shows a success toast and leaves the preview
 * screen.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public final class DeleteVideoCallback implements RxUtil.Callback<Boolean> {
    public final VideoPreviewActivity activity;

    public DeleteVideoCallback(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override // RxUtil.Callback
    public final void accept(Boolean bool) {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.delete_success_text);
        activity.onBackPressed();
    }

    @Override // RxUtil.Callback
    public final void doBackground(ObservableEmitter<Boolean> observableEmitter) {
        activity.mContext.getContentResolver().delete(UriUtil.getVideoUri(activity.mContext, VideoPreviewActivity.sVideoPath), null, null);
        // TRUE is emitted whatever number of rows the delete removed, so accept always reports
        // success.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
