package compresscallback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.dialog.RenameDialog;
import flc.ast.fragment.compress.CompressFragment;

/**
 * Renames the file of record row pos to the given name, keeping its extension, and reloads the
 * records; a name already taken in the folder toasts instead.
 */
public final class RenameConfirmListener implements RenameDialog.Listener {
    public final CompressFragment fragment;
    public final int pos;

    public RenameConfirmListener(CompressFragment fragment, int pos) {
        this.fragment = fragment;
        this.pos = pos;
    }

    @Override
    public void onRename(String name) {
        if (rename(fragment.recordAdapter.getItem(pos).path, name)) {
            fragment.getRecord();
        }
    }

    /** Shared with callback.RenameListener. */
    public static boolean rename(String path, String name) {
        String ext = FileUtils.getFileExtension(path);
        if (FileUtils.rename(path, ext.isEmpty() ? name : name + "." + ext)) {
            return true;
        }
        ToastUtils.showShort(R.string.rename_fail);
        return false;
    }
}
