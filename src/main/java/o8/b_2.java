package o8;

/**
 * A colour choice of the scrolling-text settings: a the colour, b whether it is chosen.
 */
public class b_2 {
    public int a;
    public boolean b;

    public b_2(int a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
