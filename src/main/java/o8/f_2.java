package o8;

/**
 * A speed choice of the scrolling-text settings: a its label, b the scroll speed factor (larger is
 * slower), c whether it is chosen.
 */
public class f_2 {
    public String a;
    public float b;
    public boolean c;

    public f_2(String a, float b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
