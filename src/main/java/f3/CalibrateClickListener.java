/*
 * Passes each tap on its view to the static ProtractorActivity.onCalibrateClick, together with the
 * activity given at construction, so the screen itself handles calibration.
 */
package f3;

import android.view.View;

import flc.ast.activity.ProtractorActivity;

/**
 * The protractor's calibrate button: the current pitch becomes zero.
 */
public class CalibrateClickListener implements View.OnClickListener {
    private final ProtractorActivity activity;

    public CalibrateClickListener(ProtractorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProtractorActivity.onCalibrateClick(activity, v);
    }
}
