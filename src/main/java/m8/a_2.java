package m8;

import java.util.List;

/**
 * Builds the colour choices of the scrolling-text settings.
 */
public class a_2 {
    public static void a(int color, boolean selected, List<o8.b_2> list) {
        list.add(new o8.b_2(color, selected));
    }
}
