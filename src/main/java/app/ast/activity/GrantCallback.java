package app.ast.activity;

import callback.ConfirmCallback;

/**
 * Confirming deletes the activity's selected media.
 */
public final class GrantCallback implements ConfirmCallback {
    public final ImgAndVideoActivity activity;

    public GrantCallback(ImgAndVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ImgAndVideoActivity.callDeleteFile(activity);
    }
}
