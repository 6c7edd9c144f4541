/*
 * Stand-in for DanmakuFlameMaster's parser base (bilibili's scrolling-comment library; no registry
 * here serves it). displayer is the displayer the parser measures with; the draw handler sets it
 * when it prepares.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;

public abstract class BaseDanmakuParser {
    public AndroidDisplayer displayer;
}
