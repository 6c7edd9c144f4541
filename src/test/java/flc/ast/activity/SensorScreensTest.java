/*
 * Robolectric tests for the compass and protractor screens: they feed made-up accelerometer and
 * magnetic-field readings to the activities and check the texts and views that result. Each test
 * calls sensors() to register the two shadow sensors on the app's SensorManager before it builds
 * its activity. send() then hands one gravity event and one field event to the registered
 * listeners. ProtractorActivity.isRuler is static and is read while the activity is set up, so
 * each protractor test sets it before building.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import dfg.com.fty.R;

@RunWith(RobolectricTestRunner.class)
public class SensorScreensTest {
    /**
     * These are instance fields, so JUnit's new instance per test gives every test fresh Sensor
     * objects.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    private ShadowSensorManager sensors() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager shadow = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        shadow.addSensor(accelerometer);
        shadow.addSensor(magnetic);
        return shadow;
    }

    /**
     * Gravity goes first and the field second, so after each call the listeners have had one
     * reading of each sensor.
     */
    private void send(ShadowSensorManager shadow, float[] gravity, float[] field) {
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, gravity).build(), accelerometer);
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, field).build(), magnetic);
    }

    /**
     * Throws ClassCastException if id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lying flat with magnetic north to the left, the phone points east. */
    @Test
    public void compassShowsHeadingDirectionAndTurnsTheDial() throws Exception {
        ShadowSensorManager shadow = sensors();
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Worked example: east is field × gravity = (0, 196.2, 0), which lies along the phone's +y
        // axis. So the top of the phone faces east, at a heading of 90°.
        float[] flat = {0, 0, 9.81f};
        float[] northLeft = {-20, 0, -40};
        send(shadow, flat, northLeft);
        // The two pairs of readings are 550 ms apart in real time; the asserts check the state
        // after the second pair.
        Thread.sleep(550);
        send(shadow, flat, northLeft);
        assertEquals(activity.getString(R.string.compass_text2), text(activity, R.id.tvDirection));
        assertEquals("90°", text(activity, R.id.tvDegree));
        Animation dial = activity.findViewById(R.id.ivDial).getAnimation();
        // RotateAnimation has no getter for its end angle, so the private mToDegrees is read by
        // reflection; the dial turns opposite to the heading.
        assertEquals(-90f, (float) ReflectionHelpers.getField(dial, "mToDegrees"), 0.5f);
    }

    /** The top raised by 30 degrees reads 30° of slope and 60° of inclination; calibrate makes it 0. */
    @Test
    public void protractorShowsPitchAndCalibrates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowSensorManager shadow = sensors();
        ProtractorActivity.isRuler = false;
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 4.905 = 9.81·sin30° and 8.496 = 9.81·cos30°, so the phone's y axis is raised 30° above
        // the horizontal. The inclination is 90 − 30 = 60°.
        float[] tilted = {0, 4.905f, 8.496f};
        float[] field = {0, 20, -40};
        send(shadow, tilted, field);
        assertEquals("30°", text(activity, R.id.tvSlope));
        assertEquals("30°\n60°", text(activity, R.id.tvSlopeAngle));
        assertEquals(-30f, (float) ReflectionHelpers.getField(activity.findViewById(R.id.protractorView), "angle"), 0.1f);

        // Right after calibration the label uses one decimal ("0.0°"). Sending the same tilt again
        // then reads 0° of slope and 90° of inclination.
        activity.findViewById(R.id.tvCalibrate).performClick();
        assertEquals("0.0°", text(activity, R.id.tvSlopeAngle));
        send(shadow, tilted, field);
        assertEquals("0°", text(activity, R.id.tvSlope));
        assertEquals("0°\n90°", text(activity, R.id.tvSlopeAngle));
    }

    @Test
    public void protractorDeniedCameraToastsAndRulerShowsItsPanel() {
        sensors();
        // The flag is put back to false once setup has read it, as the title and panel asserts
        // below show.
        ProtractorActivity.isRuler = true;
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        ProtractorActivity.isRuler = false;
        assertEquals(activity.getString(R.string.ruler), text(activity, R.id.tvTitle));
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.llRuler).getVisibility());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.llProtractor).getVisibility());
        // The camera permission is not granted in this test. After 500 ms of looper time a dialog
        // is showing; its negative button leads to the no-permission toast once the looper runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog desc = ShadowDialog.getLatestDialog();
        ((AlertDialog) desc).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.no_permission), Toasts.latest());
    }
}
