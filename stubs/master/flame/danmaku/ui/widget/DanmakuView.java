/*
 * Stand-in for DanmakuFlameMaster's DanmakuView (bilibili's scrolling-comment library; no registry
 * here serves it), with the members its caller uses; the single-letter ones are the library's
 * minified names: a the callback, handler the draw handler (made by e(), the prepare step),
 * e drawing cache, h shown, n clear flag; f() starts or resumes, d() pauses, h() releases. It draws the items it is given scrolling from right to left, each in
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

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuView extends View {
    public DrawHandler.Callback a;
    public DrawHandler handler;
    public boolean e;
    public boolean h;
    public boolean n;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int nextRow;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e() {
        if (handler == null) handler = new DrawHandler(this);
    }

    public void f() {
        if (handler != null && handler.e) handler.play(true);
    }

    public void d() {
        if (handler != null) handler.play(false);
    }

    public void h() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public long getCurrentTime() {
        return handler == null ? 0 : handler.timer.currentTime();
    }

    public void setCallback(DrawHandler.Callback callback) {
        a = callback;
        if (handler != null) handler.f = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (handler == null || handler.drawTask == null || !h) return;
        DanmakuContext context = handler.a;
        AndroidDisplayer.DisplayerConfig style = context.g.displayConfig;
        Object lines = context.filters.get("1018_Filter");
        Integer maxLines = lines instanceof Map ? (Integer) ((Map<?, ?>) lines).get(1) : null;
        float duration = 3800 * context.scrollSpeedFactor;
        long now = getCurrentTime();
        for (Iterator<BaseDanmaku> it = handler.drawTask.items.iterator(); it.hasNext(); ) {
            BaseDanmaku item = it.next();
            if (now < item.time) continue;
            paint.setTextSize(item.textSize * context.g.scale);
            float lineHeight = paint.getFontSpacing() + 2 * item.padding;
            float width = paint.measureText(item.text) + 2 * item.padding;
            float x = getWidth() - (now - item.time) / duration * (getWidth() + width);
            if (x + width < 0) {
                it.remove();
                continue;
            }
            if (item.row < 0) {
                int rows = Math.max(1, (int) (getHeight() / lineHeight));
                item.row = nextRow++ % (maxLines != null && context.e ? Math.min(rows, maxLines) : rows);
            }
            float y = item.row * lineHeight + item.padding - paint.ascent();
            if (style.p) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(style.j);
                paint.setColor(item.textShadowColor);
                canvas.drawText(item.text, x + item.padding, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(item.textColor);
            canvas.drawText(item.text, x + item.padding, y, paint);
        }
        if (!handler.c) postInvalidateOnAnimation();
    }
}
