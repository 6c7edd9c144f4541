/*
 * Counts the device's audio files in doBackground and, in accept, writes the count followed by the
 * unit string into the files tab's audio label.
 */
package fragmentcallback;

import flc.ast.R;
import flc.ast.fragment.FileManagerFragment;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Counts the device's audio files off the main thread and shows the count.
 */
public class AudioDataTask implements RxUtil.Callback<Integer> {
    private final FileManagerFragment fragment;

    public AudioDataTask(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        // Emits the size of the list that MediaLoader returns, so only the count reaches accept.
        emitter.onNext(MediaLoader.loadAudio().size());
    }

    @Override
    public void accept(Integer count) {
        // A count of 12 shows as "12" with the unit string appended directly.
        fragment.mDataBinding.tvAudioCount.setText(count + fragment.mContext.getString(R.string.file_count_unit));
    }
}
