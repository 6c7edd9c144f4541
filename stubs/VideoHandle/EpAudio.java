/*
 * Stand-in for the EpMedia library's EpAudio (its fork is not served as the app uses it): one
 * audio file to hand to EpEditor.
 */
package VideoHandle;

public class EpAudio {

    private final String audioPath;

    public EpAudio(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioPath() {
        return audioPath;
    }
}
