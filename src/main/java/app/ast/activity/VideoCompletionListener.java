/*
 * When playback ends, resets the player controls on VideoFormatActivity. The time label shows the
 * full duration on both sides of the slash, the button returns to the play icon, the player seeks
 * to 1 ms and requestStopTime is called.
 */
package app.ast.activity;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.TimeUtils;

import flc.ast.R;

import stark.common.basic.utils.MediaUtil;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoFormatActivity activity;

    public VideoCompletionListener(VideoFormatActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // For a 95-second video and a minutes:seconds pattern, the label reads "01:35/01:35".
        activity.mDataBinding.tvVideoTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoFormatActivity.sVideoPath), activity.getString(R.string.time_format_mm_ss)) + "/" + TimeUtils.millis2String(MediaUtil.getDuration(VideoFormatActivity.sVideoPath), activity.getString(R.string.time_format_mm_ss)));
        activity.mDataBinding.ivPlayVideo.setImageResource(R.drawable.ic_video_play);
        mediaPlayer.seekTo(1);
        VideoFormatActivity.requestStopTime(activity);
    }
}
