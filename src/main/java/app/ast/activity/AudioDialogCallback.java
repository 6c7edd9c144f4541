/*
 * Binds one audio row's position to the delete flow: a click on delete opens the confirmation
 * dialog for that row, and confirming deletes that row's file.
 */
package app.ast.activity;

import dialog.CancelCallback;
import dialog.ConfirmCallback;

public final class AudioDialogCallback implements ConfirmCallback, CancelCallback {
    public final AudioActivity activity;
    /**
     * Adapter position of the row; the same index goes to both steps.
     */
    public final int position;

    public AudioDialogCallback(AudioActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDeleteConfirm() {
        AudioActivity.deleteSingleFileFor(this.activity, this.position);
    }

    @Override
    public void onDeleteClick() {
        AudioActivity.showDeleteDialogSingFor(this.activity, this.position);
    }
}
