/*
 * Plays the video at sVideoPath in a looping StandardGSYVideoPlayer and offers to delete it. The
 * activity registers itself as the player's VideoAllCallBack, but only onPlayError acts; the other
 * callbacks are empty. Deleting goes through a DeleteDialog whose listener is an
 * ActivityActionDispatcher. requestDeleteFile exposes the private deleteFile to other classes.
 * Pause, resume and destroy are forwarded to the player, each guarded by a null check.
 */
package app.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoPreviewBinding;
import flc.ast.dialog.DeleteDialog;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> implements VideoAllCallBack {

    /**
     * Static, and read once in initView to set up the player.
     */
    public static String sVideoPath;

    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * Shows a deleting dialog, then runs a DeleteVideoCallback through RxUtil.create.
     */
    private void deleteFile() {
        showDialog(getString(R.string.deleting_text));
        RxUtil.create(new DeleteVideoCallback(this));
    }

    public static void requestDeleteFile(VideoPreviewActivity activity) {
        activity.deleteFile();
    }

    /**
     * A new dialog is built for each request, with an ActivityActionDispatcher in mode 11 as its
     * listener.
     */
    private void showDeleteDialog() {
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.hint = getString(R.string.delete_file_tip);
        dialog.setListener(new ActivityActionDispatcher(this, 11));
        dialog.show();
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        getStartEvent1(((ActivityVideoPreviewBinding) mDataBinding).layoutContainer);

        ((ActivityVideoPreviewBinding) mDataBinding).imageCover.setOnClickListener(this);
        ((ActivityVideoPreviewBinding) mDataBinding).textTitle.setOnClickListener(this);
        // The callback is attached before setUp and startPlayLogic, so it is in place from the
        // first start attempt.
        mVideoPlayer = ((ActivityVideoPreviewBinding) mDataBinding).videoPlayer;
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.setUp(sVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        // Looping is switched on right after playback is started.
        mVideoPlayer.setLooping(true);
        // The player's back and fullscreen buttons are hidden, and the matching fullscreen
        // callbacks below do nothing.
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // ivCover leaves the screen, and tvDeleteVideo opens the confirmation dialog. Any other id
        // goes to BaseAc.onClick.
        switch (v.getId()) {
            case R.id.ivCover:
                onBackPressed();
                break;
            case R.id.tvDeleteVideo:
                showDeleteDialog();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 停止音视频播放
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because mVideoPlayer is assigned only in initView.
        if (mVideoPlayer != null) mVideoPlayer.release();
    }

    /**
     * 暂停播放音视频
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) mVideoPlayer.onVideoPause();
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Any playback error shows a toast and closes the screen through onBackPressed.
        ToastUtils.showShort(R.string.video_play_failed);
        onBackPressed();
    }

    /**
     * 恢复音视频播放
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mVideoPlayer != null) mVideoPlayer.onVideoResume();
    }

    /**
     * This and the callbacks that follow are left empty, so those player events cause no action
     * here.
     */
    @Override
    public void onAutoComplete(String s, Object... objects) {
    }

    @Override
    public void onClickBlank(String s, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {
    }

    @Override
    public void onClickResume(String s, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {
    }

    @Override
    public void onClickStartError(String s, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {
    }

    @Override
    public void onClickStop(String s, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {
    }

    @Override
    public void onComplete(String s, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String s, Object... objects) {
    }

    @Override
    public void onPrepared(String s, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {
    }

    @Override
    public void onStartPrepared(String s, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {
    }
}
