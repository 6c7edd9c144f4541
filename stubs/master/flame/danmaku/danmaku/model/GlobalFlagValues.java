/*
 * Stand-in for DanmakuFlameMaster's GlobalFlagValues (no registry here serves the library): the
 * version flags of filters (a), measures (b) and visibility (c), by their minified names; no cache
 * here reads them.
 */
package master.flame.danmaku.danmaku.model;

public class GlobalFlagValues {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
