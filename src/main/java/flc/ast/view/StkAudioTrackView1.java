/*
 * Audio track view built on the library's AudioTrackBaseView whose only logic is in its
 * constructor. It sets inherited defaults for colours, handle bitmaps, paints and a scale of one
 * dp per second, and overrides them from the AudioTrackView styleable when attributes are given.
 * It then loads a waveform bitmap from its own StkAudioTrackView1 styleable, falling back to
 * bundled drawables for anything not supplied. setAudioWaveBmp swaps the waveform later and
 * schedules a redraw.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.TimeUtil;

import com.banshengyanyu.bottomtrackviewlib.widget.AudioTrackAlignment;
import com.banshengyanyu.bottomtrackviewlib.widget.AudioTrackBaseView;

public class StkAudioTrackView1 extends AudioTrackBaseView {
    /**
     * Never null after the constructor, which falls back to ic_xgqj_audio_test_1 when no
     * audioWaveDrawable is given.
     */
    public Bitmap audioWaveBitmap;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   属性参数
     */
    public StkAudioTrackView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        isDragging = false;
        isLeftDragging = false;
        isRightDragging = false;
        // Pixels per millisecond, giving one dp per second. At density 3, dip2px(1) is 3, so
        // pxPerMs is 0.003 and a 60 000 ms clip spans 180 px.
        pxPerMs = DensityUtil.dip2px(1) / 1000f;
        pointBarShow = false;
        scaleDotAlignment = AudioTrackAlignment.TOP;
        scaleDotMargin = DensityUtil.dip2px(5);
        // leftTime and rightTime are formatted once here, so the texts reflect their values at
        // construction.
        leftTimeText = TimeUtil.getMmss(leftTime);
        rightTimeText = TimeUtil.getMmss(rightTime);
        trackCornerRadius = 10f;
        trackSelectedColor = Color.parseColor("#E4E8EF");
        // The colour string is ARGB: a grey at alpha 0x50. trackNonColor below is fully
        // transparent.
        trackDefaultColor = Color.parseColor("#50666666");
        trackNonColor = Color.parseColor("#00000000");
        // These locals hold defaults for settings that are only used to set up the paints below.
        int scaleDotTextSize = DensityUtil.dip2px(10);
        int scaleDotTextColor = Color.parseColor("#000000");
        int pointBarColor = Color.parseColor("#FFFFFF");
        int pointBarStrokeWidth = DensityUtil.dip2px(2);

        // Ordinal 0 is used when the attribute is absent. So whenever attrs is non-null, the TOP
        // default is replaced by the first AudioTrackAlignment constant.
        int scaleAlignmentOrdinal = 0;
        // 如果attrs 为空，则使用默认值
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AudioTrackView);
            trackSelectedColor = typedArray.getColor(R.styleable.AudioTrackView_trackSpanColor, trackSelectedColor);
            trackDefaultColor = typedArray.getColor(R.styleable.AudioTrackView_trackDefaultColor, trackDefaultColor);
            trackNonColor = typedArray.getColor(R.styleable.AudioTrackView_nonTrackColor, trackNonColor);
            trackCornerRadius = typedArray.getDimension(R.styleable.AudioTrackView_trackRadius, trackCornerRadius);
            Drawable leftTrackLeftDrawable = typedArray.getDrawable(R.styleable.AudioTrackView_leftHandleDrawable);
            if (leftTrackLeftDrawable != null) {
                leftTrackBitmap = ImageUtils.drawable2Bitmap(leftTrackLeftDrawable);
            }
            Drawable rightTrackLeftDrawable = typedArray.getDrawable(R.styleable.AudioTrackView_rightHandleDrawable);
            if (rightTrackLeftDrawable != null) {
                rightTrackBitmap = ImageUtils.drawable2Bitmap(rightTrackLeftDrawable);
            }
            pointBarShow = typedArray.getBoolean(R.styleable.AudioTrackView_trackShowPointBar, pointBarShow);
            scaleDotTextSize = typedArray.getDimensionPixelSize(R.styleable.AudioTrackView_trackScaleTextSize, scaleDotTextSize);
            scaleDotTextColor = typedArray.getColor(R.styleable.AudioTrackView_trackScaleColor, scaleDotTextColor);
            scaleAlignmentOrdinal = typedArray.getInt(R.styleable.AudioTrackView_trackScaleAlignment, scaleAlignmentOrdinal);
            AudioTrackAlignment alignment = null;
            // Maps the integer attribute to an enum constant by ordinal; a value with no matching
            // constant leaves alignment null, and null is stored.
            for (AudioTrackAlignment itemAlignment : AudioTrackAlignment.values()) {
                if (itemAlignment.ordinal() == scaleAlignmentOrdinal) {
                    alignment = itemAlignment;
                    break;
                }
            }
            scaleDotAlignment = alignment;
            scaleDotMargin = typedArray.getDimensionPixelSize(R.styleable.AudioTrackView_trackScaleMargin, scaleDotMargin);
            // progressWidth is only assigned when attrs exist, defaulting to 0 if the attribute is
            // missing.
            progressWidth = typedArray.getDimensionPixelSize(R.styleable.AudioTrackView_trackProgressWidth, 0);
            pointBarColor = typedArray.getColor(R.styleable.AudioTrackView_pointBarColor, pointBarColor);
            pointBarStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.AudioTrackView_pointBarStrokeWidth, pointBarStrokeWidth);
            // Recycled once all reads are done; the TypedArray must not be used after this.
            typedArray.recycle();
        }
        // Bundled handle images are used when attrs is null or no handle drawable was given.
        if (leftTrackBitmap == null) {
            leftTrackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xgqj_ic_audio_dot_left);
        }
        if (rightTrackBitmap == null) {
            rightTrackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xgqj_ic_audio_dot_right);
        }
        // 轨道画笔
        Paint trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        this.trackPaint = trackPaint;
        // 刻度文字画笔
        Paint scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        this.scalePaint = scalePaint;
        scalePaint.setTextSize(scaleDotTextSize);
        this.scalePaint.setColor(scaleDotTextColor);
        // Runs only after the scale paint has its text size and colour, so any measuring it does
        // uses them.
        measureScaleText();
        // 点击点（条）画笔
        Paint pointBarPaint = new Paint();
        pointBarPaint.setAntiAlias(true);
        this.pointBarPaint = pointBarPaint;
        this.pointBarPaint.setColor(pointBarColor);
        this.pointBarPaint.setStrokeWidth(pointBarStrokeWidth);
        // 最小滑动单位
        ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // =====================具体到组件配置=========================//
        // 波形图片
        // 如果attrs 为空，则使用默认值
        if (attrs != null) {
            // A second read of the same attrs, this time against this view's own styleable rather
            // than the AudioTrackView set above.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StkAudioTrackView1);
            Drawable itemBitmap = typedArray.getDrawable(R.styleable.StkAudioTrackView1_audioWaveDrawable);
            if (itemBitmap != null) {
                audioWaveBitmap = ImageUtils.drawable2Bitmap(itemBitmap);
            }
            typedArray.recycle();
        }
        // 默认水波纹图片，如果定义为空则默认，如果定义则使用本身定义的
        if (audioWaveBitmap == null) {
            audioWaveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_xgqj_audio_test_1);
        }
    }

    public void setAudioWaveBmp(Bitmap bmp) {
        audioWaveBitmap = bmp;
        // post queues invalidate on the view's UI thread, so the new bitmap is drawn on the next
        // pass even when this setter is called from another thread.
        post(this::invalidate);
    }
}
