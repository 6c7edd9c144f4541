/*
 * Stand-in for the stark SDK's AudioBean (vendor code no registry serves): an audio file from the
 * MediaStore.
 */
package stark.common.basic.media.bean;

import android.net.Uri;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {

    public AudioBean(String name, String path, Uri uri, long size) {
        super(name, path, uri, size);
    }
}
