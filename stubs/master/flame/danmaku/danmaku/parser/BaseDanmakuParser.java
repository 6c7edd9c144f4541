/*
 * Stand-in for DanmakuFlameMaster's parser base (bilibili's scrolling-comment library; no registry
 * here serves it). d is the displayer the parser measures with; the draw handler sets it when it
 * prepares.
 */
package master.flame.danmaku.danmaku.parser;

public abstract class BaseDanmakuParser {
    public m9.a_2 d;
}
