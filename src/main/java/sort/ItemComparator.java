package sort;

import java.util.Comparator;

import bean.ImgVideoItem;

/**
 * Orders day groups by their yyyy/MM/dd date: mode 1 newest first, any other mode oldest first.
 */
public class ItemComparator implements Comparator<ImgVideoItem> {
    private final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(ImgVideoItem o1, ImgVideoItem o2) {
        return mode == 1 ? o2.date.compareTo(o1.date) : o1.date.compareTo(o2.date);
    }
}
