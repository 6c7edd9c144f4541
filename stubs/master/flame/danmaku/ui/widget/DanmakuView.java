/*
 * Stand-in for DanmakuFlameMaster's DanmakuView (bilibili's scrolling-comment library; no registry
 * here serves it), with the minified members its caller uses: a the callback, c the draw handler
 * (made by e(), the prepare step), e drawing cache, h shown, n clear flag; f() starts or resumes,
 * d() pauses, h() releases. It draws the items it is given scrolling from right to left, each in
 * its colour, one line each (at most the "1018_Filter" lines); each crosses the view in 3800 ms
 * times the context's speed factor, and stands still while paused.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;
import java.util.Map;

import k9.h_2;

public class DanmakuView extends View {
    public h_2.b_2 a;
    public h_2 c;
    public boolean e;
    public boolean h;
    public boolean n;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int nextRow;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e() {
        if (c == null) c = new h_2(this);
    }

    public void f() {
        if (c != null && c.e) c.play(true);
    }

    public void d() {
        if (c != null) c.play(false);
    }

    public void h() {
        if (c != null) c.removeCallbacksAndMessages(null);
        c = null;
    }

    public long getCurrentTime() {
        return c == null ? 0 : c.g.currentTime();
    }

    public void setCallback(h_2.b_2 callback) {
        a = callback;
        if (c != null) c.f = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (c == null || c.i == null || !h) return;
        m9.c_2 context = c.a;
        m9.a_2.a_3 style = context.g.c;
        Object lines = context.filters.get("1018_Filter");
        Integer maxLines = lines instanceof Map ? (Integer) ((Map<?, ?>) lines).get(1) : null;
        float duration = 3800 * context.scrollSpeedFactor;
        long now = getCurrentTime();
        for (Iterator<l9.b_2> it = c.i.items.iterator(); it.hasNext(); ) {
            l9.b_2 item = it.next();
            if (now < item.time) continue;
            paint.setTextSize(item.g * context.g.scale);
            float lineHeight = paint.getFontSpacing() + 2 * item.i;
            float width = paint.measureText(item.c) + 2 * item.i;
            float x = getWidth() - (now - item.time) / duration * (getWidth() + width);
            if (x + width < 0) {
                it.remove();
                continue;
            }
            if (item.row < 0) {
                int rows = Math.max(1, (int) (getHeight() / lineHeight));
                item.row = nextRow++ % (maxLines != null && context.e ? Math.min(rows, maxLines) : rows);
            }
            float y = item.row * lineHeight + item.i - paint.ascent();
            if (style.p) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(style.j);
                paint.setColor(item.f);
                canvas.drawText(item.c, x + item.i, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(item.e);
            canvas.drawText(item.c, x + item.i, y, paint);
        }
        if (!c.c) postInvalidateOnAnimation();
    }
}
