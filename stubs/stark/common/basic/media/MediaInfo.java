/*
 * Stand-in for the stark SDK's MediaInfo (vendor code no registry serves): one file that
 * MediaLoader found in the MediaStore, with the selected flag the list screens keep on it.
 */
package stark.common.basic.media;

import android.net.Uri;

public class MediaInfo {

    private final String name;
    private final String path;
    private final Uri uri;
    private final long size;
    private boolean selected;

    public MediaInfo(String name, String path, Uri uri, long size) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** The MediaStore content Uri of the file. */
    public Uri getUri() {
        return uri;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
