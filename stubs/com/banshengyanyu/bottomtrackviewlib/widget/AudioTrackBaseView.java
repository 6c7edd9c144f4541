/*
 * Stand-in for the banshengyanyu bottom track-view library's AudioTrackBaseView (no registry
 * serves it). It draws an audio track as a ruler of pxPerMs pixels a millisecond: the track is
 * progressWidth wide (0: the view's width less the handles), in trackDefaultColor on a
 * trackNonColor ground, with the range [leftTime, rightTime] in trackSelectedColor between the
 * two handle bitmaps, and the two times as text above or below it (scaleDotAlignment,
 * scaleDotMargin). The handles can be dragged; while one is, a point bar marks it if
 * pointBarShow. Subclasses may set every field in their constructor, then call
 * measureScaleText() once scalePaint is final.
 */
package com.banshengyanyu.bottomtrackviewlib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public abstract class AudioTrackBaseView extends View {

    protected boolean isDragging;
    protected boolean isLeftDragging;
    protected boolean isRightDragging;
    protected boolean pointBarShow = true;
    protected float pxPerMs;
    protected float trackCornerRadius;
    protected AudioTrackAlignment scaleDotAlignment = AudioTrackAlignment.TOP;
    protected int scaleDotMargin;
    protected int progressWidth;
    protected int trackSelectedColor = Color.parseColor("#4D8BFF");
    protected int trackDefaultColor = Color.LTGRAY;
    protected int trackNonColor = Color.TRANSPARENT;
    protected long leftTime;
    protected long rightTime;
    protected String leftTimeText;
    protected String rightTimeText;
    protected Bitmap leftTrackBitmap;
    protected Bitmap rightTrackBitmap;
    protected Paint trackPaint;
    protected Paint scalePaint;
    protected Paint pointBarPaint;
    private float scaleTextHeight;

    public AudioTrackBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        pxPerMs = density / 1000f;
        trackCornerRadius = 4 * density;
        scaleDotMargin = (int) (4 * density);
        leftTimeText = formatTime(leftTime);
        rightTimeText = formatTime(rightTime);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setTextSize(10 * density);
        pointBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointBarPaint.setColor(Color.WHITE);
        pointBarPaint.setStrokeWidth(2 * density);
        measureScaleText();
    }

    /** Takes the height of the time text from scalePaint. */
    protected void measureScaleText() {
        Paint.FontMetrics metrics = scalePaint.getFontMetrics();
        scaleTextHeight = metrics.descent - metrics.ascent;
    }

    private float handleWidth() {
        return Math.max(leftTrackBitmap == null ? 0 : leftTrackBitmap.getWidth(),
                rightTrackBitmap == null ? 0 : rightTrackBitmap.getWidth());
    }

    private float trackWidth() {
        return progressWidth > 0 ? progressWidth : getWidth() - 2 * handleWidth();
    }

    private float xOf(long ms) {
        return handleWidth() + ms * pxPerMs;
    }

    private void setTimes(long left, long right) {
        leftTime = left;
        rightTime = right;
        leftTimeText = formatTime(left);
        rightTimeText = formatTime(right);
        invalidate();
    }

    private static String formatTime(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (rightTime == 0 && pxPerMs > 0) {
            setTimes(leftTime, (long) (trackWidth() / pxPerMs));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textZone = scaleTextHeight + scaleDotMargin;
        boolean top = scaleDotAlignment != AudioTrackAlignment.BOTTOM;
        float trackTop = top ? textZone : 0;
        float trackBottom = top ? getHeight() : getHeight() - textZone;
        float xLeft = xOf(leftTime);
        float xRight = xOf(rightTime);
        trackPaint.setColor(trackNonColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        trackPaint.setColor(trackDefaultColor);
        canvas.drawRoundRect(handleWidth(), trackTop, handleWidth() + trackWidth(), trackBottom,
                trackCornerRadius, trackCornerRadius, trackPaint);
        trackPaint.setColor(trackSelectedColor);
        canvas.drawRect(xLeft, trackTop, xRight, trackBottom, trackPaint);
        float middle = (trackTop + trackBottom) / 2;
        if (leftTrackBitmap != null) {
            canvas.drawBitmap(leftTrackBitmap, xLeft - leftTrackBitmap.getWidth(), middle - leftTrackBitmap.getHeight() / 2f, null);
        }
        if (rightTrackBitmap != null) {
            canvas.drawBitmap(rightTrackBitmap, xRight, middle - rightTrackBitmap.getHeight() / 2f, null);
        }
        float baseline = (top ? 0 : trackBottom + scaleDotMargin) - scalePaint.getFontMetrics().ascent;
        canvas.drawText(leftTimeText, xLeft, baseline, scalePaint);
        canvas.drawText(rightTimeText, Math.max(xLeft, xRight - scalePaint.measureText(rightTimeText)), baseline, scalePaint);
        if (pointBarShow && isDragging) {
            float x = isLeftDragging ? xLeft : xRight;
            canvas.drawLine(x, trackTop, x, trackBottom, pointBarPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = Math.max(handleWidth(), 24 * getResources().getDisplayMetrics().density);
                float toLeft = Math.abs(x - xOf(leftTime));
                float toRight = Math.abs(x - xOf(rightTime));
                isLeftDragging = toLeft <= reach && toLeft <= toRight;
                isRightDragging = !isLeftDragging && toRight <= reach;
                isDragging = isLeftDragging || isRightDragging;
                if (isDragging) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                }
                return isDragging;
            case MotionEvent.ACTION_MOVE:
                long ms = (long) Math.max(0, Math.min(trackWidth(), x - handleWidth()) / pxPerMs);
                if (isLeftDragging) {
                    setTimes(Math.min(ms, rightTime), rightTime);
                } else if (isRightDragging) {
                    setTimes(leftTime, Math.max(ms, leftTime));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = isLeftDragging = isRightDragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
