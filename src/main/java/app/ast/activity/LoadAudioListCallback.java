/*
 * Loads the device's audio files on a worker thread and shows them on the audio screen, switching
 * between the list and the empty view. Both branches give the result to the adapter, so a
 * previously shown list is always replaced.
 */
package app.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.databinding.ActivityAudioBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class LoadAudioListCallback implements RxUtil.Callback<List> {
    public final AudioActivity activity;

    public LoadAudioListCallback(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List list) {
        // When this check on the list passes, the empty view is shown and the adapter is emptied.
        if (CollectionUtils.isEmpty(list)) {
            AudioActivity.getMusicAdapter(this.activity).setList(list);
            ((ActivityAudioBinding) this.activity.mDataBinding).listView.setVisibility(View.GONE);
            ((ActivityAudioBinding) this.activity.mDataBinding).emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // A non-empty result shows the list and hides the empty view, reversing the empty branch
        // above.
        AudioActivity.getMusicAdapter(this.activity).setList(list);
        ((ActivityAudioBinding) this.activity.mDataBinding).listView.setVisibility(View.VISIBLE);
        ((ActivityAudioBinding) this.activity.mDataBinding).emptyView.setVisibility(View.GONE);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Runs on the worker thread; accept receives this list on the main thread.
        observableEmitter.onNext(MediaLoader.loadAudio());
    }
}
