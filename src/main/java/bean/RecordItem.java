package bean;

/**
 * A row of a records page: a file in MyCompress or MyDisCompress, with its size text.
 */
public class RecordItem {
    public String name;
    public String path;
    public String size;

    public RecordItem(String name, String path, String size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }
}
