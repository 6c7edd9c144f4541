/*
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (no registry here serves the library): one item,
 * with the fields its caller sets (text, padding, isLive, textSize, textColor, textShadowColor the
 * stroke colour, borderColor, flags the context's flags, timer the clock); setTime(time) sets when
 * it enters.
 */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    /** The type of an item that scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;

    public String text;
    public int textColor, textShadowColor, borderColor, padding;
    public float textSize;
    public boolean isLive;
    public GlobalFlagValues flags;
    public DanmakuTimer timer;
    public long time;
    public int row = -1;

    public void setTime(long time) {
        this.time = time;
    }
}
