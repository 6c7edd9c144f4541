/*
 * Stand-in for DanmakuFlameMaster's AndroidDisplayer (minified as m9.a_2; no registry here serves
 * the library): i the screen density, c the paint settings (n shadow, p stroke, r projection, c the
 * stroke paint, j its width); f(scale) sets the text scale; a() clears a text-height cache, which
 * this stand-in does not keep.
 */
package m9;

import android.graphics.Paint;

public class a_2 {
    public final a_3 c = new a_3();
    public float i = 1f;
    public float scale = 1f;

    public static class a_3 {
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
