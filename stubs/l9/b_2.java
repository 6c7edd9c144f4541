/*
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (minified as l9.b_2; no registry here serves the
 * library): one item, with the minified fields its caller sets: c text, i padding, t live, g text
 * size, e text colour, f stroke colour, h border colour, y the context's flags, u the clock; p(time)
 * sets when it enters.
 */
package l9;

public class b_2 {
    public String c;
    public int e, f, h, i;
    public float g;
    public boolean t;
    public m9.c_2.Flags y;
    public k9.i_2 u;
    public long time;
    public int row = -1;

    public void p(long time) {
        this.time = time;
    }
}
