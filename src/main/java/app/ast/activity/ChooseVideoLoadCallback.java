/*
 * Loads the device's videos in the background and fills the video picker. accept picks one of
 * three states: the list when permission is held and videos exist, a no-videos message when the
 * list is empty, or a no-permission message. The permission flag is a static of
 * ChooseVideoActivity, so it must be set before the load result arrives.
 */
package app.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.R;
import flc.ast.databinding.ActivityChooseVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import loader.MediaFileLoader;
import stark.common.basic.utils.RxUtil;

public final class ChooseVideoLoadCallback implements RxUtil.Callback<List> {
    public final ChooseVideoActivity activity;

    public ChooseVideoLoadCallback(ChooseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List list) {
        // The flag is checked first, so without permission the message shows even if the loader
        // returned videos.
        if (ChooseVideoActivity.sHasPermission) {
            // CollectionUtils.isEmpty treats null as empty, so a null result also shows the
            // no-videos text.
            if (!CollectionUtils.isEmpty(list)) {
                ChooseVideoActivity.getChooseVideoAdapter(this.activity).setList(list);
                ((ActivityChooseVideoBinding) this.activity.mDataBinding).recyclerView.setVisibility(View.VISIBLE);
                ((ActivityChooseVideoBinding) this.activity.mDataBinding).thirdText.setVisibility(View.GONE);
                return;
            }
            ((ActivityChooseVideoBinding) this.activity.mDataBinding).thirdText.setText(R.string.no_video_text);
            ((ActivityChooseVideoBinding) this.activity.mDataBinding).thirdText.setVisibility(View.VISIBLE);
            ((ActivityChooseVideoBinding) this.activity.mDataBinding).recyclerView.setVisibility(View.GONE);
            return;
        }
        ((ActivityChooseVideoBinding) this.activity.mDataBinding).thirdText.setText(R.string.no_permission_text);
        ((ActivityChooseVideoBinding) this.activity.mDataBinding).thirdText.setVisibility(View.VISIBLE);
        ((ActivityChooseVideoBinding) this.activity.mDataBinding).recyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaFileLoader.loadByType(this.activity.mContext, 2));
    }
}
