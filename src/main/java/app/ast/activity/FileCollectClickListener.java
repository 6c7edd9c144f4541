/*
 * Click handler bound to one file path. It forwards the click to either the left or the right
 * export action of the activity.
 */
package app.ast.activity;

import android.view.View;

public final class FileCollectClickListener implements View.OnClickListener {

    public final int type;
    public final FileCollectActivity activity;
    public final String path;

    public FileCollectClickListener(FileCollectActivity activity, String str, int i) {
        this.type = i;
        this.activity = activity;
        this.path = str;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 picks the left action. Any other value, not only 1, falls through to the right
        // action.
        switch (this.type) {
            case 0:
                FileCollectActivity.onExportLeftClick(this.activity, this.path, view);
                return;
            default:
                FileCollectActivity.onExportRightClick(this.activity, this.path, view);
                return;
        }
    }
}
