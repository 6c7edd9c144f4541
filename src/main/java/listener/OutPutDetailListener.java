package listener;

/**
 * The export-record sheet's two actions: open the export folder, and the second row (delete the
 * record). The sheet is already closed when they run.
 */
public interface OutPutDetailListener {
    void onOpenOutputFolder();

    void onSecondaryAction();
}
