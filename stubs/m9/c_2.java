/*
 * Stand-in for DanmakuFlameMaster's DanmakuContext (minified as m9.c_2; no registry here serves the
 * library), with the minified members its caller uses: a text scale, d duplicate merging, e lines
 * limited, f overlapping prevented, g the displayer, h the flags, j the factory; b(tag, data,
 * primary) sets filter data (the "1018_Filter" map gives the most lines), c(factor) the scroll speed
 * factor (an item crosses the view in 3800 ms times it); a(tag, values) tells listeners of a change,
 * and none listen here.
 */
package m9;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public float a = 1f;
    public boolean d, e, f;
    public final a_2 g = new a_2();
    public final Flags h = new Flags();
    public final e_2 j = new e_2(this);
    public float scrollSpeedFactor = 1f;
    public final Map<String, Object> filters = new HashMap<>();

    public enum b_2 {DANMAKU_STYLE, DUPLICATE_MERGING_ENABLED, SCALE_TEXTSIZE, MAXIMUN_LINES, OVERLAPPING_ENABLE}

    /** Version flags of filters, measures and visibility; no cache here reads them. */
    public static class Flags {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }
    }

    public void a(b_2 tag, Object... values) {
    }

    public void b(String tag, Object data, boolean primary) {
        filters.put(tag, data);
    }

    public void c(float factor) {
        scrollSpeedFactor = factor;
    }
}
