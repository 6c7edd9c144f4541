/*
 * Stand-in for DanmakuFlameMaster's DanmakuFactory (minified as m9.e_2; no registry here serves the
 * library): j is the context it belongs to; a(type, context) makes an item of type 1 (scrolling right
 * to left), the only type drawn here, and null for any other.
 */
package m9;

public class e_2 {
    public final c_2 j;

    e_2(c_2 context) {
        j = context;
    }

    public l9.b_2 a(int type, c_2 context) {
        return type == 1 ? new l9.b_2() : null;
    }
}
