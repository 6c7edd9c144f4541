package listener;

import flc.ast.adapter.AudioMixingAdapter;

import stark.common.basic.view.StkProgressView;

/**
 * The progress view of the playing merge row (mode 9): a drag or tap seeks the adapter's shared
 * player to that position.
 */
public final class FormatItemClickListener implements StkProgressView.IListener {
    public final AudioMixingAdapter adapter;
    public final int mode;

    public FormatItemClickListener(AudioMixingAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onSeek(int progress) {
        adapter.player.seekTo(progress);
    }
}
