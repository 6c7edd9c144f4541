package bean;

/**
 * One document row: file name, path and size in bytes, and whether it is selected in manage mode.
 */
public class DocumentItem {
    public String name;
    public String path;
    public long size;
    public boolean selected;

    public DocumentItem(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }
}
