package dialog;

/**
 * Listener of a details sheet: its delete control was tapped.
 */
public interface ConfirmCallback {
    void onDeleteClick();
}
