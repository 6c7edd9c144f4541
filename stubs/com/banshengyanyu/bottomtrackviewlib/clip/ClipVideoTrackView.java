/*
 * Stand-in for the banshengyanyu bottom track-view library's clip track (no registry serves it):
 * a bar for the whole length with two handles in the border colour around the chosen range; the
 * rest is dimmed. In OPERATION and CLIP mode the handles can be dragged; on release the listener
 * hears clipLeftSliderChange or clipRightSliderChange with the new range.
 */
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import cliptrack.ClipVideoListener;

public class ClipVideoTrackView extends View {

    private static final int NONE = 0, LEFT = 1, RIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private int borderColor = Color.WHITE;
    private TrackModel.ClipVideoMode clipVideoMode;
    private TrackModel.ClipMode mode;
    private ClipVideoListener listener;
    private long totalMs;
    private long maxMs;
    private long startMs;
    private long endMs;
    private int dragging = NONE;

    public ClipVideoTrackView(Context context) {
        super(context);
        handleWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
    }

    void setMode(TrackModel.ClipMode mode) {
        this.mode = mode;
    }

    void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    void setData(long totalMs, long maxMs, long startMs, long endMs) {
        this.totalMs = totalMs;
        this.maxMs = maxMs > 0 ? maxMs : totalMs;
        this.startMs = startMs;
        this.endMs = endMs;
        invalidate();
    }

    private float xOf(long ms) {
        return handleWidth + (totalMs <= 0 ? 0 : (getWidth() - 2 * handleWidth) * ms / totalMs);
    }

    private long msOf(float x) {
        float width = getWidth() - 2 * handleWidth;
        return width <= 0 ? 0 : (long) ((x - handleWidth) / width * totalMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float right = getWidth() - handleWidth;
        float bottom = getHeight();
        float xStart = xOf(startMs);
        float xEnd = xOf(endMs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        canvas.drawRect(handleWidth, 0, right, bottom, paint);
        paint.setColor(0x99000000);
        canvas.drawRect(handleWidth, 0, xStart, bottom, paint);
        canvas.drawRect(xEnd, 0, right, bottom, paint);
        paint.setColor(borderColor);
        canvas.drawRect(xStart - handleWidth, 0, xStart, bottom, paint);
        canvas.drawRect(xEnd, 0, xEnd + handleWidth, bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handleWidth / 4);
        canvas.drawRect(xStart, paint.getStrokeWidth() / 2, xEnd, bottom - paint.getStrokeWidth() / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (totalMs <= 0 || clipVideoMode != TrackModel.ClipVideoMode.OPERATION || mode != TrackModel.ClipMode.CLIP) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toStart = Math.abs(x - (xOf(startMs) - handleWidth / 2));
                float toEnd = Math.abs(x - (xOf(endMs) + handleWidth / 2));
                dragging = Math.min(toStart, toEnd) > 2 * handleWidth ? NONE : toStart <= toEnd ? LEFT : RIGHT;
                if (dragging != NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging != NONE;
            case MotionEvent.ACTION_MOVE:
                long ms = msOf(x + (dragging == LEFT ? handleWidth / 2 : -handleWidth / 2));
                if (dragging == LEFT) {
                    startMs = Math.max(Math.max(0, endMs - maxMs), Math.min(ms, endMs));
                } else if (dragging == RIGHT) {
                    endMs = Math.min(Math.min(totalMs, startMs + maxMs), Math.max(ms, startMs));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null && dragging == LEFT) {
                    listener.clipLeftSliderChange(startMs, startMs, endMs, endMs - startMs, totalMs);
                } else if (listener != null && dragging == RIGHT) {
                    listener.clipRightSliderChange(endMs, startMs, endMs, endMs - startMs, totalMs);
                }
                dragging = NONE;
                return true;
            default:
                return true;
        }
    }
}
