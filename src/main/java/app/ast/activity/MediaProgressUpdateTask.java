/*
 * Updates the play-time label of one of three video screens and reschedules every 500 ms. Mode 0
 * serves audio extraction, mode 1 video clips, and any other mode video format conversion; each
 * mode casts the activity to its screen. The label reads the current position, a slash, then the
 * total length, both formatted with the mm:ss pattern string. The total is read again from the
 * file at the screen's static video path on every tick. Rescheduling posts the task stored on the
 * screen, so the loop continues while that stored task is this one.
 */
package app.ast.activity;

import com.blankj.utilcode.util.TimeUtils;

import flc.ast.R;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.activity.AudioExtractActivity;
import flc.ast.databinding.ActivityAudioExtractBinding;
import flc.ast.databinding.ActivityVideoClipsBinding;
import flc.ast.databinding.ActivityVideoFormatBinding;

import stark.common.basic.utils.MediaUtil;

public final class MediaProgressUpdateTask implements Runnable {
    public final int mode;
    public final BaseAc activity;

    public MediaProgressUpdateTask(BaseAc activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AudioExtractActivity audioExtractActivity = (AudioExtractActivity) activity;
                // The label changes only while the video plays, so a paused video keeps its last
                // text, for example 01:05/03:20.
                if (((ActivityAudioExtractBinding) audioExtractActivity.mDataBinding).videoView.isPlaying()) {
                    ((ActivityAudioExtractBinding) audioExtractActivity.mDataBinding).timeText.setText(TimeUtils.millis2String(((ActivityAudioExtractBinding) audioExtractActivity.mDataBinding).videoView.getCurrentPosition(), audioExtractActivity.getString(R.string.time_format_mm_ss)) + "/" + TimeUtils.millis2String(MediaUtil.getDuration(AudioExtractActivity.sVideoPath), audioExtractActivity.getString(R.string.time_format_mm_ss)));
                }
                // Posted even while paused, so the label starts moving again as soon as playback
                // resumes; the loop ends only when the pending callback is removed from the
                // handler.
                AudioExtractActivity.getHandler(audioExtractActivity).postDelayed(AudioExtractActivity.getProgressTask(audioExtractActivity), 500L);
                break;
            }
            case 1: {
                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) activity;
                if (((ActivityVideoClipsBinding) videoClipsActivity.mDataBinding).videoView.isPlaying()) {
                    ((ActivityVideoClipsBinding) videoClipsActivity.mDataBinding).tvVideoTime.setText(TimeUtils.millis2String(((ActivityVideoClipsBinding) videoClipsActivity.mDataBinding).videoView.getCurrentPosition(), videoClipsActivity.getString(R.string.time_format_mm_ss)) + "/" + TimeUtils.millis2String(MediaUtil.getDuration(VideoClipsActivity.sVideoPath), videoClipsActivity.getString(R.string.time_format_mm_ss)));
                }
                // Same pattern as mode 0, using the clip screen's handler and stored task.
                VideoClipsActivity.getHandler(videoClipsActivity).postDelayed(VideoClipsActivity.getTaskUpdateTime(videoClipsActivity), 500L);
                break;
            }
            default: {
                VideoFormatActivity videoFormatActivity = (VideoFormatActivity) activity;
                if (((ActivityVideoFormatBinding) videoFormatActivity.mDataBinding).videoView.isPlaying()) {
                    ((ActivityVideoFormatBinding) videoFormatActivity.mDataBinding).tvVideoTime.setText(TimeUtils.millis2String(((ActivityVideoFormatBinding) videoFormatActivity.mDataBinding).videoView.getCurrentPosition(), videoFormatActivity.getString(R.string.time_format_mm_ss)) + "/" + TimeUtils.millis2String(MediaUtil.getDuration(VideoFormatActivity.sVideoPath), videoFormatActivity.getString(R.string.time_format_mm_ss)));
                }
                // Same pattern, using the format screen's handler and stored task.
                VideoFormatActivity.getHandler(videoFormatActivity).postDelayed(VideoFormatActivity.getTaskUpdateTime(videoFormatActivity), 500L);
                break;
            }
        }
    }
}
