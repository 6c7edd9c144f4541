package q8;

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Parser of the scrolling-text screen. Its items are typed live, so it loads none.
 */
public class a_2 extends BaseDanmakuParser {
}
