/*
 * Stand-in for the stark SDK's MediaMetadataInfo (vendor code no registry serves): the size and
 * bitrate that MediaUtil reads from a video file.
 */
package stark.common.basic.media;

public class MediaMetadataInfo {

    private final int width;
    private final int height;
    private final int bitrate;

    public MediaMetadataInfo(int width, int height, int bitrate) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Bits per second. */
    public int getBitrate() {
        return bitrate;
    }
}
