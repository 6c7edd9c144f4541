/*
 * Stand-in for DanmakuFlameMaster's DanmakuFactory (no registry here serves the library): context is
 * the context it belongs to; createDanmaku(type, context) makes an item of type TYPE_SCROLL_RL
 * (scrolling right to left), the only type drawn here, and null for any other.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuFactory {
    public final DanmakuContext context;

    public DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku() : null;
    }
}
