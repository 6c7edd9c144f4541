package app.ast.activity;

import dialog.CancelCallback;

/**
 * Confirming deletes the activity's selected media.
 */
public final class GrantCallback implements CancelCallback {
    public final ImgAndVideoActivity activity;

    public GrantCallback(ImgAndVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteConfirm() {
        ImgAndVideoActivity.callDeleteFile(activity);
    }
}
