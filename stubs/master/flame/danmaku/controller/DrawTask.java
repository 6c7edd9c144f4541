/*
 * Stand-in for DanmakuFlameMaster's DrawTask (no registry here serves the library): holds the items
 * the view draws. addDanmaku(item) adds one.
 */
package master.flame.danmaku.controller;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DrawTask {
    public final List<BaseDanmaku> items = new ArrayList<>();

    public void addDanmaku(BaseDanmaku danmaku) {
        items.add(danmaku);
    }
}
