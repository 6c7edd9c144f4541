/*
 * Stand-in for the range slider library's view (minified as u5; no registry here serves it), in its
 * single-thumb mode: a horizontal track from 0 to 100 whose thumb sets the lower value (the upper
 * value stays at the maximum). A drag moves the thumb and tells the listener.
 */
package u5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSlider extends View {
    private static final float MIN = 0f, MAX = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value = MIN;
    private RangeChangeListener listener;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTouch(this, true);
        }
        float radius = getHeight() / 2f;
        float track = Math.max(1f, getWidth() - 2 * radius);
        value = MIN + Math.max(0f, Math.min(1f, (event.getX() - radius) / track)) * (MAX - MIN);
        if (listener != null) {
            listener.onRangeChanged(this, value, MAX, true);
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStopTouch(this, true);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float x = radius + (value - MIN) / (MAX - MIN) * (getWidth() - 2 * radius);
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, radius, getWidth() - radius, radius, paint);
        paint.setColor(Color.rgb(0x3A, 0x6F, 0xF7));
        canvas.drawLine(radius, radius, x, radius, paint);
        canvas.drawCircle(x, radius, radius * 0.8f, paint);
    }
}
