/*
 * Holds the image and video activity so that confirming the delete dialog calls its callDeleteFile
 * on the current selection.
 */
package app.ast.activity;

import dialog.CancelCallback;

/**
 * Confirming deletes the activity's selected media.
 */
public final class DeleteSelectedMediaCallback implements CancelCallback {
    public final ImgAndVideoActivity activity;

    public DeleteSelectedMediaCallback(ImgAndVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteConfirm() {
        ImgAndVideoActivity.callDeleteFile(activity);
    }
}
