/*
 * Deletes the image being previewed through the content resolver. When the result arrives it
 * closes the progress dialog, shows a success toast and leaves the preview screen.
 */
package app.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public final class DeletePicTask implements RxUtil.Callback {
    public final PicPreviewActivity activity;

    public DeletePicTask(PicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        PicPreviewActivity picPreviewActivity = this.activity;
        
        picPreviewActivity.dismissDialog();
        ToastUtils.showShort(R.string.delete_success_text);
        picPreviewActivity.onBackPressed();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicPreviewActivity picPreviewActivity = this.activity;
        // The static preview path shared with PicPreviewActivity is turned into a content Uri, so
        // the resolver can remove that image row.
        picPreviewActivity.mContext.getContentResolver().delete(UriUtil.getImageUri(picPreviewActivity.mContext, PicPreviewActivity.sPicPath), null, null);
        observableEmitter.onNext(Boolean.TRUE);
    }
}
