/*
 * Stand-in for the stark SDK's audio player interface (vendor code no registry serves).
 */
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    /** Plays the file at path from its start, replacing what was playing. */
    void play(String path);

    void pause();

    void resume();

    /** Stops and frees the player; play starts it again. */
    void stop();

    void seekTo(int ms);

    boolean isPlaying();

    void setListener(IListener listener);

    /** Called on the main thread. */
    interface IListener {
        /** While playing, every half second: the position and the length, in ms. */
        void onUpdatePlayTime(int curMs, int totalMs);

        void onPlayChange(boolean isPlaying);
    }
}
