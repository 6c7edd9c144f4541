/*
 * Closes one of four screens when tapped. The mode picks the type the activity is cast to: 0 the
 * audio screen, 1 the document screen, 2 the image-and-video screen, and any other value the file
 * selector.
 */
package app.ast.activity;

import android.view.View;

import flc.ast.BaseAc;

public final class FinishClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseAc activity;

    public FinishClickListener(BaseAc activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity must match the mode; a mismatched activity throws ClassCastException before
        // finish runs.
        switch (mode) {
            case 0:
                ((AudioActivity) activity).finish();
                break;
            case 1:
                ((DocActivity) activity).finish();
                break;
            case 2:
                ((ImgAndVideoActivity) activity).finish();
                break;
            default:
                ((SelFileActivity) activity).finish();
                break;
        }
    }
}
