/*
 * Plays a video and lets the user pick a time range on a clip track, then turns that range into an
 * audio file. Applying the range is a two-step chain: EditorHolder.editor.clipVideo trims the
 * video, and its success callback passes the trimmed file to extractAudio. The output path goes to
 * AudioPreviewActivity, which is then started before this screen closes. A Handler reposts a
 * runnable every 500 ms to refresh the time label while playback runs. The static helpers at the
 * end let outside code drive the same range and extraction steps.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import dfg.com.fty.R;

import app.ast.activity.AudioPreviewActivity;

import flc.ast.BaseAc;

import java.util.List;

import flc.ast.databinding.ActivityAudioExtractBinding;

import cliptrack.ClipVideoListener;

import mediaedit.EditorHolder;

import com.blankj.utilcode.util.TimeUtils;

import editor.MediaEditListener;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;

public class AudioExtractActivity extends BaseAc<ActivityAudioExtractBinding> implements ClipVideoListener {

    /**
     * Input path, read by initView for the player, duration label and clip track, so it must be
     * set before this activity starts.
     */
    public static String sVideoPath;

    private Handler mHandler;
    /**
     * Always the first export format from the editor; this screen has no control to change it.
     */
    private AudioFormat mSelAudioFormat;
    /**
     * True while the controls layout is visible; the enlarge button flips it.
     */
    private boolean mClickBig = true;
    /**
     * Trim range, in the same units as MediaUtil.getDuration, which the time label formats as
     * milliseconds.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    @Override
    public void clipLeftSliderChange(long startPosition, long startValue, long endValue, long duration, long positionDuration) {
        // Stores the range as the trim start and end. The right slider handler does the same, so
        // either slider updates the whole range.
        this.tailorStartTime = startValue;
        this.tailorEndTime = endValue;
    }

    @Override
    public void clipRightSliderChange(long startPosition, long startValue, long endValue, long duration, long positionDuration) {
        this.tailorStartTime = startValue;
        this.tailorEndTime = endValue;
    }

    /**
     * The crop and split callbacks are left empty, so only the two clip sliders change the trim
     * range.
     */
    @Override
    public void cropFirstRightSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void cropSecondRightSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void cropFirstLeftSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void cropSecondLeftSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void splitFirstSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    @Override
    public void splitSecondSliderChange(long l, long l1, long l2, long l3, long l4) {

    }

    /**
     * The progress dialog starts at 0% and is redrawn with each reported percent. On success the
     * output path is handed to the preview screen, that screen is started, and onBackPressed
     * closes this one. On error only the hint is shown.
     */
    private void videoExtractAudio(String videoPath) {
        showDialog(getString(R.string.modify_text) + 0 + "%");
        EditorHolder.editor.extractAudio(videoPath, mSelAudioFormat, new MediaEditListener() {
            @Override
            public void onSuccess(String outFile) {
                dismissDialog();
                AudioPreviewActivity.sAudioPath = outFile;
                startActivity(AudioPreviewActivity.class);
                onBackPressed();
            }

            @Override
            public void onError(String hint) {
                dismissDialog();
                ToastUtils.showShort(hint);
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.modify_text) + percent + "%");
            }
        });
    }

    /**
     * The range is skipped with a hint only when both ends are zero. Since initView sets the end
     * to the full duration, this happens only for a zero-length video when no slider has moved.
     * Playback is paused first, which also stops the time-label updates.
     */
    public void applyTailorVideo() {
        if (tailorEndTime != 0 || tailorStartTime != 0) {
            if (mDataBinding.videoView.isPlaying()) {
                stopTime();
            }

            showDialog(getString(R.string.modify_text) + 0 + "%");
            EditorHolder.editor.clipVideo(sVideoPath, tailorStartTime, tailorEndTime, new MediaEditListener() {
                @Override
                public void onSuccess(String outFile) {
                    dismissDialog();
                    // Resets the range to cover the whole trimmed file. Trimming 2000 to 5000
                    // gives a 3000-long file, so the range becomes 0 to 3000.
                    tailorStartTime = 0;
                    tailorEndTime = MediaUtil.getDuration(outFile);
                    videoExtractAudio(outFile);
                }

                @Override
                public void onError(String hint) {
                    dismissDialog();
                    // centered toast without offset
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show(hint);
                }

                @Override
                public void onProgress(int percent) {
                    showDialog(getString(R.string.modify_text) + percent + "%");
                }
            });
        } else {
            ToastUtils.showShort(R.string.crop_audio_hint);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_extract;
    }

    @Override
    public void initView() {
        // get(0) needs the editor to return at least one format.
        List<AudioFormat> audioExportFormats = EditorHolder.editor.getAudioExportFormats();
        mSelAudioFormat = audioExportFormats.get(0);

        mHandler = new Handler();
        tailorStartTime = 0L;
        // Defaults to the full length, so applying without moving a slider processes the whole
        // video.
        tailorEndTime = MediaUtil.getDuration(sVideoPath);
        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Seeks 1 ms in so the view shows a frame before playback starts; onResume repeats this.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.timeText.setText(new StringBuilder("00:00/")
            .append(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"))
            .toString());
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.startButton.setOnClickListener(this);
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.bigButton.setOnClickListener(this);

        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#1B86FF"));
        // The track is given the same 0-to-duration range as the initial trim fields.
        mDataBinding.clipTrackView.setClipVideoData(sVideoPath, MediaUtil.getDuration(sVideoPath), true,
            0L, MediaUtil.getDuration(sVideoPath), 1f);
        // After this registration, slider moves reach clipLeftSliderChange and
        // clipRightSliderChange and update the trim range.
        mDataBinding.clipTrackView.setClipVideoListener(this);
    }

    @Override
    public void initData() {

    }

    public void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.playButton.setImageResource(R.drawable.azantz);
        // Starts the self-reposting runnable; stopTime must remove it, or it keeps rescheduling.
        mHandler.post(mTaskUpdateTime);
    }

    public void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.playButton.setImageResource(R.drawable.azantz1);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending runnable so it stops reposting itself once the screen is gone.
        stopTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }

    /**
     * The label changes only while the video plays, but the runnable reposts itself every time, so
     * only removeCallbacks ends the loop.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoView.isPlaying()) {
                String videoHadPlayTime = TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), getString(R.string.duration_style));
                String duration = TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style));
                mDataBinding.timeText.setText(videoHadPlayTime + "/" + duration);
            }
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil reports as too rapid are dropped entirely.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivVideoBig:
                    if (mClickBig) {
                        mClickBig = false;
                        mDataBinding.controlsLayout.setVisibility(View.GONE);
                    } else {
                        mClickBig = true;
                        mDataBinding.controlsLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.ivPlayVideo:
                    if (mDataBinding.videoView.isPlaying()) {
                        stopTime();
                    } else {
                        startTime();
                    }
                    break;
                case R.id.ivStartSplit:
                    applyTailorVideo();
                    break;
                default:
                    // Ids not handled here are passed to the base class.
                    super.onClick(v);
                    break;
            }
        }
    }

    /** Static access for app.ast.activity.MediaProgressUpdateTask (mode 0). */
    public static Handler getHandler(AudioExtractActivity activity) {
        return activity.mHandler;
    }

    /**
     * Returns the same instance that startTime posts, so removing it through the handler cancels
     * the loop.
     */
    public static Runnable getProgressTask(AudioExtractActivity activity) {
        return activity.mTaskUpdateTime;
    }

    /**
     * Static access for app.ast.activity.AudioExtractCallback mode 0, the trim step's result: the
     * range is reset to the whole trimmed file, whose audio is then extracted.
     */
    public static void resetTailorStartTime(AudioExtractActivity activity) {
        activity.tailorStartTime = 0;
    }

    /**
     * Sets the range end; together with resetTailorStartTime it repeats the range reset done after
     * a successful trim.
     */
    public static void setDuration(AudioExtractActivity activity, long duration) {
        activity.tailorEndTime = duration;
    }

    /**
     * Runs the private extraction step on the given path, with the dialog, preview handoff and
     * closing behaviour described above.
     */
    public static void extractAudio(AudioExtractActivity activity, String path) {
        activity.videoExtractAudio(path);
    }
}
