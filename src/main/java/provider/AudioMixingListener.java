package provider;

import flc.ast.R;
import flc.ast.databinding.ItemMixingStyleBinding;

import stark.common.basic.media.audio.IAudioPlayer;

/**
 * The shared player's listener while a merge row plays: the row's progress view follows the play
 * position, its button shows pause while playing and play otherwise.
 */
public final class AudioMixingListener implements IAudioPlayer.IListener {
    public final ItemMixingStyleBinding binding;

    public AudioMixingListener(ItemMixingStyleBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onUpdatePlayTime(int curTimeMs, int totalTimeMs) {
        binding.progressView.setMax(totalTimeMs);
        binding.progressView.setProgress(curTimeMs);
    }

    @Override
    public void onPlayChange(boolean isPlay) {
        binding.ivPlay.setImageResource(isPlay ? R.drawable.qd_pause : R.drawable.qd_play);
    }
}
