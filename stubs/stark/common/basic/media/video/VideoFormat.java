/*
 * Stand-in for the stark SDK's VideoFormat (vendor code no registry serves): the video file
 * formats the app writes, each with its file suffix.
 */
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4(".mp4"),
    AVI(".avi"),
    MKV(".mkv"),
    THREE_GP(".3gp"),
    MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    /** The file suffix with its leading dot, e.g. ".mp4", so that name + suffix is a file name. */
    public String getSuffix() {
        return suffix;
    }
}
