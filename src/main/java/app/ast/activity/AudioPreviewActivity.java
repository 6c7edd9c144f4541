/*
 * Plays the audio file named by the static sAudioPath with a rotating disc and a seek bar, and
 * saves a copy to public storage under a name the user types. Player callbacks update the time
 * label, seek bar, play icon and animator. Playback pauses and resumes with the activity and stops
 * when it is destroyed. Saving copies the source through FileP2pUtil and then shows
 * AudioSuccessDialog.
 */
package app.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityAudioPreviewBinding;
import flc.ast.dialog.AudioSuccessDialog;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;

public class AudioPreviewActivity extends BaseAc<ActivityAudioPreviewBinding> implements IAudioPlayer.IListener {
    /**
     * Set by the caller before launch; it is read for the title, playback, the saved copy and the
     * success dialog.
     */
    public static String sAudioPath;

    private ObjectAnimator objectAnimator;
    protected IAudioPlayer mAudioPlayer;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_preview;
    }

    @Override
    public void initView() {
        mDataBinding.b.setText(FileUtils.getFileName(sAudioPath));

        // The disc turns once every 3000 ms and repeats until onPlayChange pauses it.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.d, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // The player comes from createAudioPlayer, which a subclass can override to supply another
        // IAudioPlayer.
        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.play(sAudioPath);
        mAudioPlayer.setListener(this);

        mDataBinding.c.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        // The seek bar listener gets this activity and index 1, while AudioFormatActivity passes
        // 0.
        mDataBinding.a.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
    }

    @Override
    public void initData() {

    }

    @NonNull
    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.btnStart:
                    clickPlayPause();
                    break;
                case R.id.tvSave:
                    // There is no trim here, so a name made only of spaces passes this check.
                    if (!TextUtils.isEmpty(mDataBinding.b.getText())) {
                        clickSaveAudio();
                    } else {
                        ToastUtils.showShort(R.string.file_name_hint);
                    }
                    break;
                case R.id.ivTitleBack:
                    onBackPressed();
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    private void clickPlayPause() {
        if (mAudioPlayer == null) { return; }
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        } else {
            mAudioPlayer.resume();
        }
    }

    private void clickSaveAudio() {
        // The source file is the static sAudioPath; fileName is the entered name without extension.
        String fileName;
        // Only the text before the first '.' is kept, so "take.2.mp3" becomes "take". Then "." and
        // FileUtils.getFileExtension of the source path are appended.
        if (mDataBinding.b.getText().toString().contains(".")) {
            fileName = mDataBinding.b.getText().toString().substring(0, mDataBinding.b.getText().toString().indexOf("."));
        } else {
            fileName = mDataBinding.b.getText().toString();
        }
        FileP2pUtil.copyPrivateAudioToPublic(mContext, AudioPreviewActivity.sAudioPath,
                                             fileName + "." + FileUtils.getFileExtension(AudioPreviewActivity.sAudioPath));
        // The dialog is given the source path, not the name the copy was saved under.
        showAudioSuccessDialog(AudioPreviewActivity.sAudioPath);
    }

    private void showAudioSuccessDialog(String audioPath) {
        AudioSuccessDialog dialog = new AudioSuccessDialog(mContext);
        dialog.content = audioPath;
        dialog.show();
    }

    @Override
    public void onUpdatePlayTime(int curTimeMs, int totalTimeMs) {
        // Position label in mm:ss, for example 65000 ms gives "01:05"; the max is reset on each
        // update so the bar follows the reported total.
        mDataBinding.g.setText(TimeUtils.millis2String(curTimeMs, "mm:ss"));
        mDataBinding.a.setMax(totalTimeMs);
        mDataBinding.a.setProgress(curTimeMs);
    }

    @Override
    public void onPlayChange(final boolean isPlay) {
        // The icon and the animator change only when the play button binding is present.
        if (mDataBinding.c != null) {
            if (isPlay) {
                objectAnimator.start();
                mDataBinding.c.setImageResource(R.drawable.vidsolstop);
            } else {
                objectAnimator.pause();
                mDataBinding.c.setImageResource(R.drawable.vidolplay);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the activity: it is paused here, resumed in onResume and stopped in
        // onDestroy.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }
}
