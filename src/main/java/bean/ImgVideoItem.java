package bean;

import java.util.List;

/**
 * One day of pictures or videos: the day (yyyy/MM/dd), its files, and whether the day is selected.
 */
public class ImgVideoItem {
    public String date;
    public List<ImgVideoChildItem> children;
    public boolean selected;
}
