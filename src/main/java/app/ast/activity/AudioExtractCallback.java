/*
 * Receives media-edit progress and results for the audio-extraction screen, and the mode chooses
 * what happens next. In mode 0, success gives a first-stage file whose duration is loaded and
 * which is then passed to audio extraction. Any other mode treats the result as the final audio,
 * stores its path for AudioPreviewActivity and leaves this screen. Both modes show progress in the
 * same dialog and close it on failure.
 */
package app.ast.activity;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import editor.MediaEditListener;
import flc.ast.R;
import flc.ast.activity.AudioExtractActivity;
import stark.common.basic.utils.MediaUtil;

public final class AudioExtractCallback implements MediaEditListener {
    public final int mode;
    public final AudioExtractActivity activity;

    public AudioExtractCallback(AudioExtractActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        switch (mode) {
            case 0:
                activity.dismissDialog();
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show((CharSequence) null);
                break;
            default:
                activity.dismissDialog();
                ToastUtils.showShort(null);
                break;
        }
    }

    @Override
    public final void onProgress(int i) {
        switch (mode) {
            case 0:
                activity.showDialog(activity.getString(R.string.processing_progress) + i + "%");
                break;
            default:
                activity.showDialog(activity.getString(R.string.processing_progress) + i + "%");
                break;
        }
    }

    @Override
    public final void onSuccess(String audioPath) {
        // Mode 0 resets the trim range to the new file's whole length, then extracts its audio.
        switch (mode) {
            case 0:
                activity.dismissDialog();
                // The trim start is reset before the new duration is set, so no range from the
                // previously loaded file carries over.
                AudioExtractActivity.resetTailorStartTime(this.activity);
                AudioExtractActivity.setDuration(this.activity, MediaUtil.getDuration(audioPath));
                AudioExtractActivity.extractAudio(this.activity, audioPath);
                break;
            default:
                activity.dismissDialog();
                // The static path must be set before AudioPreviewActivity starts, because that
                // screen reads it; onBackPressed then closes this screen.
                AudioPreviewActivity.sAudioPath = audioPath;
                activity.startActivity(AudioPreviewActivity.class);
                activity.onBackPressed();
                break;
        }
    }
}
