/*
 * Plays one audio file given in the static sAudioPath, with a rotating disc while it plays, and
 * lets the user pick a target format from an anchored popup before converting the file under a new
 * name. The player reports back through the IAudioPlayer.IListener callbacks, which drive the time
 * label, seek bar, play icon and animator. The four format views in the popup call listener
 * classes in this package, which read and change suffixName and reset colours through the static
 * accessors below. clickStartConvert then uses suffixName to build the output path. Playback
 * pauses and resumes with the activity and stops when it is destroyed.
 */
package app.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityAudioFormatBinding;

import popup.AnchorPopup;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;
import stark.common.basic.view.StkTextView;

public class AudioFormatActivity extends BaseAc<ActivityAudioFormatBinding> implements IAudioPlayer.IListener {

    /**
     * Must be set by the caller before the activity starts; initView plays it and shows its name,
     * and initData shows its extension.
     */
    public static String sAudioPath;

    /**
     * Built on the first tvTarget tap and reused afterwards, so the popup layout is inflated only
     * once.
     */
    private AnchorPopup mCirclePop;
    private ObjectAnimator objectAnimator;
    protected IAudioPlayer mAudioPlayer;
    /**
     * Extension appended to the output name in clickStartConvert; it stays ".mp3" until a format
     * listener changes it through setSuffixName.
     */
    private String suffixName = ".mp3";
    /**
     * Null until the popup has been opened once, because only the tvTarget branch of onClick
     * assigns them.
     */
    private TextView tvMp3, tvWav, tvAac, tvFlac;

    // accessors used by the listener classes of this package
    public static String getSuffixName(AudioFormatActivity activity) {
        return activity.suffixName;
    }

    public static TextView getTvAac(AudioFormatActivity activity) {
        return activity.tvAac;
    }

    public static TextView getTvFlac(AudioFormatActivity activity) {
        return activity.tvFlac;
    }

    public static TextView getTvMp3(AudioFormatActivity activity) {
        return activity.tvMp3;
    }

    public static TextView getTvWav(AudioFormatActivity activity) {
        return activity.tvWav;
    }

    public static void setSuffixName(AudioFormatActivity activity, String suffixName) {
        activity.suffixName = suffixName;
    }

    /**
     * Valid only after the popup has been opened, since clearFormat dereferences all four popup
     * views.
     */
    public static void resetFormatColors(AudioFormatActivity activity) {
        activity.clearFormat();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_format;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.f);

        mDataBinding.b.setText(FileUtils.getFileName(sAudioPath));

        // One full turn every 3000 ms, repeated without end; onPlayChange starts and pauses it.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.d, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);

        mAudioPlayer = new AudioPlayerImpl();
        // Playback starts at once, and the listener is attached on the next line.
        mAudioPlayer.play(sAudioPath);
        mAudioPlayer.setListener(this);

        mDataBinding.g.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.j.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.a.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
    }

    @Override
    public void initData() {
        mDataBinding.h.setText(getString(R.string.current_format) + FileUtils.getFileExtension(sAudioPath));
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil counts as too quick are dropped entirely, the back button
        // included.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.btnStart:
                    clickPlayPause();
                    break;
                case R.id.ivTitleBack:
                    onBackPressed();
                    break;
                case R.id.tvTarget:
                    if (mCirclePop == null) {
                        AnchorPopup popup = new AnchorPopup();
                        popup.width = -2;
                        popup.height = -2;
                        popup.verticalGravity = 1;
                        popup.showAtAnchor = false;
                        popup.context = this;
                        popup.contentView = getLayoutInflater().inflate(R.layout.popup_audio_format, null);
                        popup.dimValue = 0.4f;
                        popup.apply();
                        mCirclePop = popup;
                    } else {
                        // On the cached popup, only the dim value is reset and apply() is run
                        // again.
                        mCirclePop.dimValue = 0.4f;
                        mCirclePop.apply();
                    }
                    // Views and listeners are looked up again on every tap; indices 0 to 3 go to
                    // mp3, wav, aac and flac in that order.
                    tvMp3 = mCirclePop.findViewById(R.id.tvMp3);
                    tvWav = mCirclePop.findViewById(R.id.tvWav);
                    tvAac = mCirclePop.findViewById(R.id.tvAac);
                    tvFlac = mCirclePop.findViewById(R.id.tvFlac);
                    tvMp3.setOnClickListener(new AudioFormatClickListener(this, 0));
                    tvWav.setOnClickListener(new AudioFormatClickListener(this, 1));
                    tvAac.setOnClickListener(new AudioFormatClickListener(this, 2));
                    tvFlac.setOnClickListener(new AudioFormatClickListener(this, 3));
                    AnchorPopup pop = mCirclePop;
                    StkTextView anchor = mDataBinding.j;
                    // Before it is shown, the popup is switched to anchored mode and tied to the j
                    // view with vertical gravity 0, and its window is created if it is still
                    // missing.
                    if (!pop.showAtAnchor) {
                        pop.showAtAnchor = true;
                    }
                    if (pop.popupWindow == null) {
                        pop.apply();
                    }
                    pop.anchorView = anchor;
                    pop.verticalGravity = 0;
                    if (pop.getPopupContentView() != null && pop.getPopupContentView().getContext() != null
                            && pop.getPopupContentView().getContext() instanceof Activity) {
                        // dim the whole window behind the popup
                        ViewGroup rootView = (ViewGroup) ((Activity) pop.getPopupContentView().getContext()).getWindow()
                                .getDecorView().getRootView();
                        // A black layer sized to the root view's current width and height; with
                        // dimValue 0.4 its alpha is (int)(0.4 × 255) = 102 out of 255.
                        Drawable drawable = new ColorDrawable(Color.BLACK);
                        drawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
                        drawable.setAlpha((int) (pop.dimValue * 255.0F));
                        rootView.getOverlay().add(drawable);
                    }
                    int offsetX = AnchorPopup.calculateOffsetX(anchor, 0, pop.width);
                    // Shows the popup below the anchor, shifted sideways by the offset AnchorPopup
                    // computes from the anchor and the popup width.
                    PopupWindowCompat.showAsDropDown(pop.popupWindow, anchor, offsetX, 0, 0);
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

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                // The trim means a name made only of spaces is refused with the enter_name toast.
                if (!TextUtils.isEmpty(mDataBinding.b.getText().toString().trim())) {
                    clickStartConvert();
                } else {
                    ToastUtils.showShort(R.string.enter_name);
                }
                break;
            default:
                break;
        }
    }

    private void clickStartConvert() {
        String outPath = "";
        // Only the text before the first '.' is kept, so "song.live.wav" with suffixName ".flac"
        // becomes "song.flac" before it is passed to WorkPathUtil.
        if (mDataBinding.b.getText().toString().contains(".")) {
            outPath = WorkPathUtil.generateAudioFilePathByName(
                mDataBinding.b.getText().toString().substring(0, mDataBinding.b.getText().toString().indexOf(".")) + suffixName);
        } else {
            outPath = WorkPathUtil.generateAudioFilePathByName(mDataBinding.b.getText().toString() + suffixName);
        }
        // The progress dialog is shown before the conversion is handed to RxUtil with the computed
        // output path.
        showDialog(getString(R.string.converting));
        RxUtil.create(new AudioFormatConvertCallback(this, outPath));
    }

    @Override
    public void onUpdatePlayTime(int curTimeMs, int totalTimeMs) {
        // The label shows minutes and seconds of the position, so 65000 ms gives "01:05". The max
        // is set on every update so the bar follows the reported total.
        mDataBinding.i.setText(TimeUtils.millis2String(curTimeMs, "mm:ss"));
        mDataBinding.a.setMax(totalTimeMs);
        mDataBinding.a.setProgress(curTimeMs);
    }

    @Override
    public void onPlayChange(final boolean isPlay) {
        if (isPlay) {
            objectAnimator.start();
            mDataBinding.c.setImageResource(R.drawable.vidsolstop);
        } else {
            objectAnimator.pause();
            mDataBinding.c.setImageResource(R.drawable.vidolplay);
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

    private void clearFormat() {
        tvMp3.setTextColor(Color.parseColor("#000000"));
        tvWav.setTextColor(Color.parseColor("#000000"));
        tvAac.setTextColor(Color.parseColor("#000000"));
        tvFlac.setTextColor(Color.parseColor("#000000"));
    }
}
