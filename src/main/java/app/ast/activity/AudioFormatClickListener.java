/*
 * Handles taps on the four output-format labels of the audio format screen. Modes 0 to 3 map to
 * MP3, WAV, AAC and FLAC, and any other mode also picks FLAC. Each branch runs the same steps:
 * reset all labels to the unselected colour, paint the chosen label blue, store the suffix, then
 * show the target-format text built by reading the suffix back from the activity. Only the label,
 * the suffix and the text differ between branches, so a new format needs one more case in the same
 * pattern.
 */
package app.ast.activity;

import android.graphics.Color;
import android.view.View;

import flc.ast.R;
import flc.ast.databinding.ActivityAudioFormatBinding;

public final class AudioFormatClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioFormatActivity activity;

    public AudioFormatClickListener(AudioFormatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AudioFormatActivity audioFormatActivity = this.activity;
                // Resetting first keeps only one label highlighted; without it, labels from
                // earlier taps would stay blue.
                AudioFormatActivity.resetFormatColors(audioFormatActivity);
                AudioFormatActivity.getTvMp3(audioFormatActivity).setTextColor(Color.parseColor("#1B86FF"));
                // The suffix keeps its leading dot, so the shown text is the target-format prefix
                // followed by, for example, .mp3.
                AudioFormatActivity.setSuffixName(audioFormatActivity, ".mp3");
                ((ActivityAudioFormatBinding) audioFormatActivity.mDataBinding).suffixText.setText(audioFormatActivity.getString(R.string.target_format_prefix) + AudioFormatActivity.getSuffixName(audioFormatActivity));
                break;
            case 1:
                AudioFormatActivity activity = this.activity;
                AudioFormatActivity.resetFormatColors(activity);
                AudioFormatActivity.getTvWav(activity).setTextColor(Color.parseColor("#1B86FF"));
                AudioFormatActivity.setSuffixName(activity, ".wav");
                ((ActivityAudioFormatBinding) activity.mDataBinding).suffixText.setText(activity.getString(R.string.target_format_prefix) + AudioFormatActivity.getSuffixName(activity));
                break;
            case 2:
                AudioFormatActivity activity2 = this.activity;
                AudioFormatActivity.resetFormatColors(activity2);
                AudioFormatActivity.getTvAac(activity2).setTextColor(Color.parseColor("#1B86FF"));
                AudioFormatActivity.setSuffixName(activity2, ".aac");
                ((ActivityAudioFormatBinding) activity2.mDataBinding).suffixText.setText(activity2.getString(R.string.target_format_prefix) + AudioFormatActivity.getSuffixName(activity2));
                break;
            // Any mode other than 0, 1 or 2 selects FLAC.
            default:
                AudioFormatActivity activity3 = this.activity;
                AudioFormatActivity.resetFormatColors(activity3);
                AudioFormatActivity.getTvFlac(activity3).setTextColor(Color.parseColor("#1B86FF"));
                AudioFormatActivity.setSuffixName(activity3, ".flac");
                ((ActivityAudioFormatBinding) activity3.mDataBinding).suffixText.setText(activity3.getString(R.string.target_format_prefix) + AudioFormatActivity.getSuffixName(activity3));
                break;
        }
    }
}
