/*
 * Draws a half-circle dial resting on the view's bottom edge and redraws it each time setAngle
 * stores a new needle angle in degrees.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The protractor's dial: a half circle with a tick every 10 degrees and a needle at the angle set,
 * counted from the right-hand baseline.
 */
public class ProtractorView extends View {
    /**
     * One paint serves every draw, and onDraw switches its color between the ticks and the needle.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre sits on the bottom edge. For a 400 by 300 view, cx is 200, cy is 300 and r is
        // min(200, 300) minus 4, giving 196.
        float cx = getWidth() / 2f, cy = getHeight();
        float r = Math.min(cx, cy) - 4;
        paint.setColor(Color.WHITE);
        // There are 19 ticks. The seven at multiples of 30 are 0.15r long (29.4 for r 196), and
        // the others are 0.08r long.
        for (int d = 0; d <= 180; d += 10) {
            double rad = Math.toRadians(d);
            float len = d % 30 == 0 ? r * 0.15f : r * 0.08f;
            canvas.drawLine(cx + (float) Math.cos(rad) * r, cy - (float) Math.sin(rad) * r,
                    cx + (float) Math.cos(rad) * (r - len), cy - (float) Math.sin(rad) * (r - len), paint);
        }
        paint.setColor(Color.RED);
        double rad = Math.toRadians(angle);
        // An angle of 0 points right and 90 points up, because sin is subtracted from cy. Angles
        // outside 0 to 180 point below the bottom edge.
        canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * r, cy - (float) Math.sin(rad) * r, paint);
    }
}
