package bean;

/**
 * One picture or video file of a day group, and whether it is selected.
 */
public class ImgVideoChildItem {
    public String path;
    public boolean selected;
}
