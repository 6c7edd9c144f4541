package app.ast.activity;

import android.widget.SeekBar;

import flc.ast.BaseAc;

/**
 * Mode 0 drives AudioFormatActivity's player; any other mode drives AudioPreviewActivity's player.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final BaseAc activity;

    public SeekBarChangeListener(BaseAc activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void ignoreBarStart(SeekBar seekBar) {
    }

    private final void ignoreBarStop(SeekBar seekBar) {
    }

    private final void ignoreBarUpdate(SeekBar seekBar) {
    }

    private final void ignoreBarFinish(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the user's moves seek, not the progress set from the play time. The progress value
        // is used as the seek position, so the bar's range must match the player's units.
        if (!fromUser) return;
        switch (mode) {
            case 0:
                ((AudioFormatActivity) activity).mAudioPlayer.seekTo(progress);
                break;
            default:
                ((AudioPreviewActivity) activity).mAudioPlayer.seekTo(progress);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 1:
                break;
            default:
                break;
        }
    }
}
