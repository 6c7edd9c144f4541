/*
 * Robolectric tests of the magnifier screen. With camera permission granted, the zoom slider
 * shows, and a tap at its middle sets CameraView's zoom to about 0.5. Without permission,
 * declining the dialog the screen shows leaves the slider gone.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dfg.com.fty.R;

@RunWith(RobolectricTestRunner.class)
public class MagnifyingActivityTest {

    @Test
    public void grantedShowsSliderThatSetsTheZoom() {
        // Permission is granted before the activity is built, so the screen finds it already held
        // at startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MagnifyingActivity activity = Robolectric.buildActivity(MagnifyingActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View slider = activity.findViewById(R.id.rangeSlider);
        assertEquals(View.VISIBLE, slider.getVisibility());
        long now = SystemClock.uptimeMillis();
        // visible() gave the slider a laid-out width. A down/up pair at half of it, at y = 1,
        // picks the middle of the range, which must come out as zoom 0.5 within 0.01.
        float middle = slider.getWidth() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, middle, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, middle, 1, 0));
        CameraView camera = activity.findViewById(R.id.cameraView);
        assertEquals(0.5f, camera.getZoom(), 0.01f);
    }

    @Test
    public void deniedHidesTheSlider() {
        // No permission is granted, so the screen shows an AlertDialog. Its negative button is
        // pressed, and after idling the slider must be GONE.
        MagnifyingActivity activity = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.rangeSlider).getVisibility());
    }
}
