/*
 * Plays the video at sVideoPath, lets the user mark a range on a clip track, then cuts that range
 * out through EditorHolder.editor. initView must run first: it creates the Handler, sets the
 * default range to the whole video and registers this activity as the track's ClipVideoListener,
 * whose two clip slider callbacks overwrite the range. startTime and stopTime pair video playback
 * with posting and removing the progress task on the same Handler. applyTailorVideo pauses
 * playback before clipping starts.
 */
package app.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoClipsBinding;

import cliptrack.ClipVideoListener;
import mediaedit.EditorHolder;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;

public class VideoClipsActivity extends BaseAc<ActivityVideoClipsBinding> implements ClipVideoListener {

    /**
     * Static, and set by whoever opens this screen. It must hold a readable video path before
     * initView, because the duration, the player source and the track data are all read from it
     * there.
     */
    public static String sVideoPath;

    private Handler mHandler;
    private AudioFormat mSelAudioFormat;
    /**
     * Built once per activity with mode 1 and exposed through getTaskUpdateTime. removeCallbacks
     * in stopTime can cancel it only because startTime posts this same instance.
     */
    private final Runnable mTaskUpdateTime = new MediaProgressUpdateTask(this, 1);
    private long tailorStartTime;
    private long tailorEndTime;
    /**
     * True while the operation panel is visible; each tap on ivVideoBig flips the flag and the
     * panel's visibility together.
     */
    private boolean mClickBig = true;

    public static Handler getHandler(VideoClipsActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoClipsActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public void applyTailorVideo() {
        // Both bounds at zero means there is no usable range. Because initView sets the end to the
        // full duration, this happens only when a slider reports 0 to 0 or the video has zero
        // length.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.toast_select_clip_range);
            return;
        }
        // Pausing also removes the progress task, so it does not keep running while the clip is
        // processed.
        if (((ActivityVideoClipsBinding) mDataBinding).videoView.isPlaying()) {
            stopTime();
        }
        // The progress dialog opens at 0%. An ActivityActionDispatcher in mode 10 is the callback
        // handed to clipVideo together with the stored bounds.
        showDialog(getString(R.string.processing_progress) + "0%");

        EditorHolder.editor.clipVideo(sVideoPath,
                tailorStartTime,
                tailorEndTime,
                new ActivityActionDispatcher(this, 10));
    }

    /**
     * Crop and split slider changes are ignored; only the two clip slider callbacks below change
     * the stored range.
     */
    @Override
    public void cropFirstLeftSliderChange(long startPosition,
                                          long startValue,
                                          long endValue,
                                          long duration,
                                          long positionDuration) {
    }

    @Override
    public void cropFirstRightSliderChange(long startPosition,
                                           long startValue,
                                           long endValue,
                                           long duration,
                                           long positionDuration) {
    }

    @Override
    public void cropSecondLeftSliderChange(long startPosition,
                                           long startValue,
                                           long endValue,
                                           long duration,
                                           long positionDuration) {

    }

    @Override
    public void cropSecondRightSliderChange(long startPosition,
                                            long startValue,
                                            long endValue,
                                            long duration,
                                            long positionDuration) {
    }

    @Override
    public void splitFirstSliderChange(long startPosition,
                                       long startValue,
                                       long endValue,
                                       long duration,
                                       long positionDuration) {
    }

    @Override
    public void splitSecondSliderChange(long startPosition,
                                        long startValue,
                                        long endValue,
                                        long duration,
                                        long positionDuration) {
    }

    @Override
    public void clipLeftSliderChange(long startPosition,
                                     long startValue,
                                     long endValue,
                                     long duration,
                                     long positionDuration) {
        // Each clip slider reports both current bounds, so both fields are replaced together. With
        // handles reporting 5000 and 20000, applyTailorVideo then passes 5000 and 20000 to
        // clipVideo.
        tailorStartTime = startValue;
        tailorEndTime = endValue;
    }

    @Override
    public void clipRightSliderChange(long startPosition,
                                      long startValue,
                                      long endValue,
                                      long duration,
                                      long positionDuration) {
        // This does the same update as the left slider, so the last handle moved decides the
        // stored range.
        tailorStartTime = startValue;
        tailorEndTime = endValue;
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_clips;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        getStartEvent1(((ActivityVideoClipsBinding) mDataBinding).event1Container);

        // The Handler must exist before startTime or stopTime run, since both use it without a
        // null check. onDestroy calls stopTime, so that also depends on initView having run.
        mHandler = new Handler();
        tailorStartTime = 0;
        // Defaults the range to the whole video, 0 to its duration in milliseconds. Applying
        // without touching the sliders therefore cuts the full length, for example 0 to 60000 for
        // a one-minute file.
        tailorEndTime = MediaUtil.getDuration(sVideoPath);
        ((ActivityVideoClipsBinding) mDataBinding).videoView.setVideoPath(sVideoPath);
        ((ActivityVideoClipsBinding) mDataBinding).videoView.seekTo(1);
        ((ActivityVideoClipsBinding) mDataBinding).tvVideoTime.setText("00:00" + "/" +
                TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));
        ((ActivityVideoClipsBinding) mDataBinding).ivPlayVideo.setOnClickListener(this);
        ((ActivityVideoClipsBinding) mDataBinding).ivVideoBig.setOnClickListener(this);
        ((ActivityVideoClipsBinding) mDataBinding).ivStartSplit.setOnClickListener(this);
        ((ActivityVideoClipsBinding) mDataBinding).ivBack.setOnClickListener(this);
        /**
         * 裁剪并设置各种参数
         */
        ((ActivityVideoClipsBinding) mDataBinding).trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        ((ActivityVideoClipsBinding) mDataBinding).trackView.setMode(TrackModel.ClipMode.CLIP);
        ((ActivityVideoClipsBinding) mDataBinding).trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#1B86FF"));

        ((ActivityVideoClipsBinding) mDataBinding).trackView.setClipVideoData(MediaUtil.getDuration(sVideoPath), MediaUtil.getDuration(sVideoPath), sVideoPath);
        ((ActivityVideoClipsBinding) mDataBinding).trackView.setClipVideoListener(this);
    }

    @Override
    public void onClick(View v) {
        // When FastClickUtil.isFastClick() reports true, the tap is dropped before any button is
        // handled.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivPlayVideo:
                // The play button toggles. A playing video is paused and its progress task
                // removed; otherwise playback starts and the task is posted.
                if (((ActivityVideoClipsBinding) mDataBinding).videoView.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            case R.id.ivVideoBig:
                if (mClickBig) {
                    mClickBig = false;
                    ((ActivityVideoClipsBinding) mDataBinding).operateContainer.setVisibility(View.GONE);
                } else {
                    mClickBig = true;
                    ((ActivityVideoClipsBinding) mDataBinding).operateContainer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivStartSplit:
                applyTailorVideo();
                break;
            default:
                // Any other view id is passed on to BaseAc's click handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the progress task so it is not left posted on the Handler after the screen is
        // gone.
        stopTime();
    }

    /**
     * Moves the player to position 1 each time the screen returns, as initView does on first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ActivityVideoClipsBinding) mDataBinding).videoView.seekTo(1);
    }

    public void startTime() {
        ((ActivityVideoClipsBinding) mDataBinding).videoView.start();
        ((ActivityVideoClipsBinding) mDataBinding).ivPlayVideo.setImageResource(R.drawable.ic_video_pause);
        // One post starts the progress updates; stopTime removes this same instance.
        mHandler.post(mTaskUpdateTime);
    }

    public void stopTime() {
        ((ActivityVideoClipsBinding) mDataBinding).videoView.pause();
        ((ActivityVideoClipsBinding) mDataBinding).ivPlayVideo.setImageResource(R.drawable.ic_video_play);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
