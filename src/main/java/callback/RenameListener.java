package callback;

import compresscallback.RenameConfirmListener;

import flc.ast.dialog.RenameDialog;
import flc.ast.fragment.compress.DecompressFragment;

/**
 * Renames the file of record row pos of the decompress records page (as RenameConfirmListener does)
 * and reloads the records.
 */
public final class RenameListener implements RenameDialog.Listener {
    public final DecompressFragment fragment;
    public final int pos;

    public RenameListener(DecompressFragment fragment, int pos) {
        this.fragment = fragment;
        this.pos = pos;
    }

    @Override
    public void onRename(String name) {
        if (RenameConfirmListener.rename(fragment.recordAdapter.getItem(pos).path, name)) {
            fragment.getRecord();
        }
    }
}
