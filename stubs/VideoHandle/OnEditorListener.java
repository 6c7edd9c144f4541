/*
 * Stand-in for the EpMedia library's OnEditorListener (its fork is not served as the app uses
 * it). EpEditor calls it on its worker thread.
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** The share of the work done, from 0 to 1. */
    void onProgress(float progress);
}
