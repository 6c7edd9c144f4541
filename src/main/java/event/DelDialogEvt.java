package event;

import android.view.View;

import app.ast.activity.FileCollectActivity;

/**
 * Confirm button of the collect screen's single delete dialog: mode 1 hands the tap to the screen.
 */
public final class DelDialogEvt implements View.OnClickListener {
    public final int mode;

    public DelDialogEvt(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            FileCollectActivity.onDelDialogClick(view);
        }
    }
}
