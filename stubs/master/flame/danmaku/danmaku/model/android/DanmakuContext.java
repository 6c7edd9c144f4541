/*
 * Stand-in for DanmakuFlameMaster's DanmakuContext (no registry here serves the library), with the
 * members its caller uses; the single-letter ones are the library's minified names: a text scale,
 * d duplicate merging, e lines limited, f overlapping prevented, g the displayer, h the flags;
 * danmakuFactory the factory; b(tag, data, primary) sets filter data (the "1018_Filter" map gives
 * the most lines), c(factor) the scroll speed factor (an item crosses the view in 3800 ms times it);
 * notifyConfigureChanged(tag, values) tells listeners of a change, and none listen here.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.GlobalFlagValues;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {
    public float a = 1f;
    public boolean d, e, f;
    public final AndroidDisplayer g = new AndroidDisplayer();
    public final GlobalFlagValues h = new GlobalFlagValues();
    public final DanmakuFactory danmakuFactory = new DanmakuFactory(this);
    public float scrollSpeedFactor = 1f;
    public final Map<String, Object> filters = new HashMap<>();

    public enum DanmakuConfigTag {DANMAKU_STYLE, DUPLICATE_MERGING_ENABLED, SCALE_TEXTSIZE, MAXIMUN_LINES, OVERLAPPING_ENABLE}

    public void notifyConfigureChanged(DanmakuConfigTag tag, Object... values) {
    }

    public void b(String tag, Object data, boolean primary) {
        filters.put(tag, data);
    }

    public void c(float factor) {
        scrollSpeedFactor = factor;
    }
}
