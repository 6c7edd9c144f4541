package compresscallback;

import dialog.CancelCallback;

import flc.ast.fragment.compress.CompressFragment;

import listener.EditListener;

/**
 * Record row pos of the compress records page: the sheet's options (A delete, B rename, C details,
 * D cancel) and the delete dialog's confirm.
 */
public final class DeleteConfirmListener implements EditListener, CancelCallback {
    public final CompressFragment fragment;
    public final int pos;

    public DeleteConfirmListener(CompressFragment fragment, int pos) {
        this.fragment = fragment;
        this.pos = pos;
    }

    @Override
    public void onOptionA() {
        fragment.showDeleteDialog(pos);
    }

    @Override
    public void onOptionB() {
        fragment.showRenameDialog(pos);
    }

    @Override
    public void onOptionC() {
        fragment.showDetailInfoDialog(pos);
    }

    @Override
    public void onOptionD() {
    }

    @Override
    public void onDeleteConfirm() {
        fragment.deleteFile(pos);
    }
}
