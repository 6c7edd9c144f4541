package dialog;

/**
 * Listener of the delete dialog: the user confirmed the delete.
 */
public interface CancelCallback {
    void onDeleteConfirm();
}
