/*
 * Passes one row's dialog events to the activity. A delete click opens the confirm dialog for that
 * row, and confirming deletes that row's file; both use the stored position.
 */
package app.ast.activity;

import dialog.CancelCallback;
import dialog.ConfirmCallback;

public final class DocDialogCallback implements ConfirmCallback, CancelCallback {

    public final DocActivity activity;
    public final int position;

    public DocDialogCallback(DocActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDeleteConfirm() {
        DocActivity.deleteSingleFileAt(activity, position);
    }

    @Override
    public void onDeleteClick() {
        DocActivity.showDeleteDialogAt(activity, position);
    }
}
