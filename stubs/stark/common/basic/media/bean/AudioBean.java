/*
 * Stand-in for the stark SDK's AudioBean (vendor code no registry serves): an audio file from the
 * MediaStore, a MediaInfo with its play length.
 */
package stark.common.basic.media.bean;

import android.net.Uri;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {

    private final long duration;

    public AudioBean(String name, String path, Uri uri, long size, long duration) {
        super(name, path, uri, size);
        this.duration = duration;
    }

    /** Play length in ms. */
    public long getDuration() {
        return duration;
    }
}
