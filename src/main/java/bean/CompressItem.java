package bean;

/**
 * A row of the compress or decompress page: the picked file's name, size text and path, and the
 * progress its row shows.
 */
public class CompressItem {
    public String name;
    public String size;
    public String path;
    public int progress;

    public CompressItem(String name, String size, String path, int progress) {
        this.name = name;
        this.size = size;
        this.path = path;
        this.progress = progress;
    }
}
