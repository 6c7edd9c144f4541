/*
 * Stand-in for DanmakuFlameMaster's draw task (minified as k9.q_2; no registry here serves the
 * library): holds the items the view draws. d(item) adds one.
 */
package k9;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public final List<l9.b_2> items = new ArrayList<>();

    public void d(l9.b_2 danmaku) {
        items.add(danmaku);
    }
}
