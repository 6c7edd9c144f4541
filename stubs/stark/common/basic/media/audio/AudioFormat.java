/*
 * Stand-in for the stark SDK's AudioFormat (vendor code no registry serves): the audio file
 * formats the app writes, each with its file suffix.
 */
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3(".mp3"),
    WAV(".wav"),
    AAC(".aac"),
    FLAC(".flac");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    /** The file suffix with its leading dot, e.g. ".mp3". */
    public String getSuffix() {
        return suffix;
    }
}
