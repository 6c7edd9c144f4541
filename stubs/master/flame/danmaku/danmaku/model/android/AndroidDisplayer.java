/*
 * Stand-in for DanmakuFlameMaster's AndroidDisplayer (no registry here serves the library): density
 * the screen density, displayConfig the paint settings (by their minified names: n shadow, p stroke,
 * r projection, c the stroke paint, j its width); f(scale) sets the text scale; a() clears a
 * text-height cache, which this stand-in does not keep.
 */
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Paint;

public class AndroidDisplayer {
    public final DisplayerConfig displayConfig = new DisplayerConfig();
    public float density = 1f;
    public float scale = 1f;

    public static class DisplayerConfig {
        public boolean n, p, r;
        public final Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
        public float j;
    }

    public void a() {
    }

    public void f(float scale) {
        this.scale = scale;
    }
}
