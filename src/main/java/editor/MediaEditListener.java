package editor;

/**
 * Hears one edit of videocore.VideoEditor, on the main thread: the progress, then the output path
 * or the failure.
 */
public interface MediaEditListener {

    void onSuccess(String outPath);

    /** percent: 0 to 100. */
    void onProgress(int percent);

    default void onFailure() {
    }

    /** A failure with a text for the user; a listener that takes no text hears onFailure(). */
    default void onError(String hint) {
        onFailure();
    }
}
