package callback;

/**
 * Hears the option picked in a FormatDialog.
 */
public interface FormatListener {

    void onFormatSelected(String label);
}
