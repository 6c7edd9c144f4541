/*
 * Converts the video at sVideoPath to a chosen container, scale and bitrate, with a preview player
 * on the same screen. Four FormatDialog pickers and the name field fill mSelFormat, mSelFbl,
 * mSelZl, mSelMl and mNewName through the static setters. startConvert checks that each is set,
 * turns them into a scale factor, a bitrate and a file suffix, and calls EpEditor.videoCompress.
 * The source bitrate is fetched in initData through RxUtil, and the preview's progress task is
 * posted and removed on the Handler made in initView.
 */
package app.ast.activity;

import VideoHandle.EpEditor;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import editcallback.EditorResultListener;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.dialog.FormatDialog;
import mediaedit.EditorHolder;
import taskcallback.TaskCallback;
import videocore.VideoEditor;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {

    /**
     * Static, and set before the screen opens; initView and compressVideo both read it.
     */
    public static String sVideoPath;

    private FormatDialog frameDialog;
    private FormatDialog resolutionDialog;
    private FormatDialog codeDialog;
    private FormatDialog formatDialog;
    /**
     * Starts at 0, so getMl yields 0 until setOriVideoBitrate stores the source bitrate.
     */
    private int mOriVideoBitrate;
    /**
     * When non-empty, onDestroy deletes the file at this path.
     */
    private String mNewPath;
    private final Runnable mTaskUpdateTime = new MediaProgressUpdateTask(this, 2);
    /**
     * An empty string means the value has not been chosen. startConvert refuses to run while any
     * of these selections, or mNewName, is still empty.
     */
    private String mSelFormat = "";
    private Handler mHandler;
    private String mNewName = "";
    private String mSelFbl = "";
    private String mSelMl = "";
    private String mSelZl = "";

    /**
     * Output size comes from the on-screen VideoView's size, not the source file's, multiplied by
     * scale: a 1080 by 1920 view at 0.6 becomes 648 by 1152. The suffix from getFormat goes into a
     * TaskCallback, which is wrapped with the editor and output path in an EditorResultListener in
     * mode 9 and handed to videoCompress.
     */
    private void compressVideo(float scale, int videoBitrate, String pathPrefix) {
        int newWidth = (int) (((ActivityVideoFormatBinding) mDataBinding).videoView.getWidth() * scale);
        int newHeight = (int) (((ActivityVideoFormatBinding) mDataBinding).videoView.getHeight() * scale);

        VideoEditor editor = EditorHolder.editor;

        String originalPath = sVideoPath;
        TaskCallback didVideoConvertCallback = new TaskCallback(this, pathPrefix, 18, false);

        // The output path is derived from the source path by WorkPathUtil.generateVideoFilePath.
        String newFilePath = WorkPathUtil.generateVideoFilePath(originalPath);
        EpEditor.videoCompress(
                originalPath, newFilePath, newWidth, newHeight, videoBitrate, new EditorResultListener(9, newFilePath, editor, didVideoConvertCallback)
        );
    }

    public static Handler getHandler(VideoFormatActivity activity) {
        return activity.mHandler;
    }

    /**
     * Runs a VideoBitrateCallback through RxUtil.create; initData calls it once.
     */
    private void getCodeRate() {
        RxUtil.create(new VideoBitrateCallback(this));
    }

    /**
     * Maps the resolution label to a scale. "2k" and any unmatched label both give 1.0, which
     * keeps the view size. The 1080p label comes from a string resource, while the others are
     * literals.
     */
    private float getFbl() {
        if (mSelFbl.equals("2k")) {
            return 1.0f;
        } else if (mSelFbl.equals(getString(R.string.resolution_1080p))) {
            return 0.8f;
        } else if (mSelFbl.equals("720P")) {
            return 0.6f;
        } else if (mSelFbl.equals("540P")) {
            return 0.5f;
        } else if (mSelFbl.equals("480P")) {
            return 0.4f;
        }
        return 1.0f;
    }

    /**
     * Starts from the MP4 suffix, so an unrecognised label falls back to MP4. The AVI label is
     * read from a string resource, while the rest are literals.
     */
    private String getFormat() {
        String suffix = VideoFormat.MP4.getSuffix();
        if (mSelFormat.equals("mp4")) {
            suffix = VideoFormat.MP4.getSuffix();
        } else if (mSelFormat.equals(getString(R.string.format_avi))) {
            suffix = VideoFormat.AVI.getSuffix();
        } else if (mSelFormat.equals("mkv")) {
            suffix = VideoFormat.MKV.getSuffix();
        } else if (mSelFormat.equals("3gp")) {
            suffix = VideoFormat.THREE_GP.getSuffix();
        } else if (mSelFormat.equals("mov")) {
            suffix = VideoFormat.MOV.getSuffix();
        }
        return suffix;
    }

    /**
     * Scales the source bitrate by the chosen label. With mOriVideoBitrate 2000000 and "5000kbps"
     * the result is (int) (2000000 * 0.8) = 1600000. Unmatched labels keep the full bitrate, and
     * the cast truncates toward zero.
     */
    private int getMl() {
        float scale;
        if (mSelMl.equals("250kbps")) {
            scale = 0.4f;
        } else if (mSelMl.equals(getString(R.string.code_rate_1000k))) {
            scale = 0.6f;
        } else if (mSelMl.equals("5000kbps")) {
            scale = 0.8f;
        } else {
            scale = 1.0f;
        }
        return (int) (mOriVideoBitrate * scale);
    }

    /**
     * These static accessors let other classes read and write the activity's private state. The
     * setters only assign, with no checks.
     */
    public static String getNewName(VideoFormatActivity activity) {
        return activity.mNewName;
    }

    public static String getNewPath(VideoFormatActivity activity) {
        return activity.mNewPath;
    }

    public static Runnable getTaskUpdateTime(VideoFormatActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static void setNewName(VideoFormatActivity activity, String mNewName) {
        activity.mNewName = mNewName;
    }

    public static void setNewPath(VideoFormatActivity activity, String mNewPath) {
        activity.mNewPath = mNewPath;
    }

    public static void setOriVideoBitrate(VideoFormatActivity activity, int mOriVideoBitrate) {
        activity.mOriVideoBitrate = mOriVideoBitrate;
    }

    public static void setSelFbl(VideoFormatActivity activity, String mSelFbl) {
        activity.mSelFbl = mSelFbl;
    }

    public static void setSelFormat(VideoFormatActivity activity, String mSelFormat) {
        activity.mSelFormat = mSelFormat;
    }

    public static void setSelMl(VideoFormatActivity activity, String mSelMl) {
        activity.mSelMl = mSelMl;
    }

    public static void setSelZl(VideoFormatActivity activity, String mSelZl) {
        activity.mSelZl = mSelZl;
    }

    /**
     * Forwarding entry points, so other classes can reach the private saveVideo and stopTime.
     */
    public static void requestSaveVideo(VideoFormatActivity activity, String newFilePath, String fileName) {
        activity.saveVideo(newFilePath, fileName);
    }

    public static void requestStopTime(VideoFormatActivity activity) {
        activity.stopTime();
    }

    /**
     * Runs a CopyToTempCallback through RxUtil.create with the file name and the converted file's
     * path.
     */
    private void saveVideo(String newFilePath, String fileName) {
        RxUtil.create(new CopyToTempCallback(this, fileName, newFilePath));
    }

    /**
     * Each picker dialog is made on first use and then reused. Its listener is set again on every
     * show, to a VideoFormatPickListener whose mode differs per dialog: 0 frame rate, 1 code rate,
     * 2 resolution, 3 format.
     */
    private void showCodeDialog() {
        if (codeDialog == null) codeDialog = new FormatDialog(mContext);
        codeDialog.setType("\u7801\u7387");
        codeDialog.setListener(new VideoFormatPickListener(this, 1));
        codeDialog.show();
    }

    private void showFormatDialog() {
        if (formatDialog == null) formatDialog = new FormatDialog(mContext);
        formatDialog.setType("\u76ee\u6807\u683c\u5f0f");
        formatDialog.setListener(new VideoFormatPickListener(this, 3));
        formatDialog.show();
    }

    private void showFrameDialog() {
        if (frameDialog == null) frameDialog = new FormatDialog(mContext);
        frameDialog.setType("\u5e27\u7387");
        frameDialog.setListener(new VideoFormatPickListener(this, 0));
        frameDialog.show();
    }

    private void showResolutionDialog() {
        if (resolutionDialog == null) resolutionDialog = new FormatDialog(mContext);
        resolutionDialog.setType("\u5206\u8fa8\u7387");
        resolutionDialog.setListener(new VideoFormatPickListener(this, 2));
        resolutionDialog.show();
    }

    /**
     * Checks run in a fixed order (format, name, resolution, frame rate, bitrate), and the first
     * empty one shows its toast and stops. mSelZl must be set but is not passed to compressVideo.
     */
    private void startConvert() {
        if (TextUtils.isEmpty(mSelFormat)) {
            ToastUtils.showShort(R.string.toast_select_format);
            return;
        }
        if (TextUtils.isEmpty(mNewName)) {
            ToastUtils.showShort(R.string.toast_input_name);
            return;
        }

        if (TextUtils.isEmpty(mSelFbl)) {
            ToastUtils.showShort(R.string.toast_select_resolution);
            return;
        }

        if (TextUtils.isEmpty(mSelZl)) {
            ToastUtils.showShort(R.string.toast_select_frame_rate);
            return;
        }

        if (TextUtils.isEmpty(mSelMl)) {
            ToastUtils.showShort(R.string.toast_select_code_rate);
            return;
        }
        ((ActivityVideoFormatBinding) mDataBinding).ivAddConvert.setEnabled(false);

        // ivAddConvert is disabled just above, so a second tap cannot start another conversion
        // with this one.
        compressVideo(getFbl(), getMl(), getFormat());
    }

    /**
     * These only post or remove the progress task; the click handler starts and pauses the video
     * itself.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        // Fetches the source bitrate that getMl later scales.
        getCodeRate();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        getStartEvent1(((ActivityVideoFormatBinding) mDataBinding).event1Container);
        // startTime, stopTime and onDestroy all use this Handler without a null check, so it must
        // be created here first.
        mHandler = new Handler();

        ((ActivityVideoFormatBinding) mDataBinding).tvVideoTime.setText("00:00" + "/" +
                TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), getString(R.string.time_format_mm_ss)));
        ((ActivityVideoFormatBinding) mDataBinding).videoView.setVideoPath(sVideoPath);
        ((ActivityVideoFormatBinding) mDataBinding).videoView.seekTo(1);

        ((ActivityVideoFormatBinding) mDataBinding).videoView.setOnCompletionListener(new VideoCompletionListener(this));

        ((ActivityVideoFormatBinding) mDataBinding).ivBack.setOnClickListener(this);
        ((ActivityVideoFormatBinding) mDataBinding).ivAddConvert.setOnClickListener(this);
        ((ActivityVideoFormatBinding) mDataBinding).tvFormat.setOnClickListener(this);
        ((ActivityVideoFormatBinding) mDataBinding).tvResolution.setOnClickListener(this);
        ((ActivityVideoFormatBinding) mDataBinding).tvCodeRate.setOnClickListener(this);
        ((ActivityVideoFormatBinding) mDataBinding).tvFrameRate.setOnClickListener(this);

        ((ActivityVideoFormatBinding) mDataBinding).etNewName.addTextChangedListener(new ActivityTextWatcher(this, 1));

        ((ActivityVideoFormatBinding) mDataBinding).ivPlayVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When FastClickUtil.isFastClick() reports true, the tap is dropped before any view is
        // handled.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvResolution:
                showResolutionDialog();
                break;
            case R.id.tvFrameRate:
                showFrameDialog();
                break;
            case R.id.tvFormat:
                showFormatDialog();
                break;
            case R.id.tvCodeRate:
                showCodeDialog();
                break;
            case R.id.ivPlayVideo:
                // Toggles playback, changing the icon, the player and the progress task together.
                if (((ActivityVideoFormatBinding) mDataBinding).videoView.isPlaying()) {
                    ((ActivityVideoFormatBinding) mDataBinding).ivPlayVideo.setImageResource(R.drawable.ic_video_play);
                    ((ActivityVideoFormatBinding) mDataBinding).videoView.pause();
                    stopTime();
                } else {
                    ((ActivityVideoFormatBinding) mDataBinding).ivPlayVideo.setImageResource(R.drawable.ic_video_pause);
                    ((ActivityVideoFormatBinding) mDataBinding).videoView.start();
                    startTime();
                }
                break;
            default:
                // Other ids go to BaseAc.onClick. ivAddConvert has no case here; the conversion
                // starts only from onClickCallback.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Only ivAddConvert is handled here; other views do nothing.
        if (id == R.id.ivAddConvert) {
            startConvert();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // Removes the file recorded in mNewPath, if one was recorded, when the screen goes away.
        if (!TextUtils.isEmpty(mNewPath)) FileUtils.delete(mNewPath);
    }

    /**
     * Moves the player to position 1 each time the screen returns, as initView does on first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ActivityVideoFormatBinding) mDataBinding).videoView.seekTo(1);
    }
}
