/*
 * Turns accelerometer and magnetometer readings into a compass heading, shown as a direction
 * label, a degree value and a rotating dial. Both sensors are registered in initView and deliver
 * to onSensorChanged, which keeps the latest reading of each. Once both have arrived, it calls
 * calculateOrientation at most once every 500 ms. calculateOrientation reads lastRotateDegree to
 * animate the dial from its previous angle, and onDestroy unregisters the listener.
 */
package flc.ast.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import p8.ActivityCompassBinding;

import stark.common.basic.event.EventStatProxy;

public class CompassActivity extends BaseAc<ActivityCompassBinding> implements SensorEventListener {

    private SensorManager sensorManager;
    /**
     * Time of the last heading update, used to throttle updates to 500 ms.
     */
    private long lastUpdateTime = 0;
    /**
     * Angle the dial was last rotated to; the next animation starts from it.
     */
    private float lastRotateDegree;

    @Override
    public int onCreate() {
        return R.layout.activity_compass;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        mDataBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Both sensors deliver at the game rate to the same onSensorChanged.
        sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void initData() {

    }

    // Null until each sensor has reported.
    public float[] accelerometerValues;
    public float[] magneticValues;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied because the framework may reuse the event's values array after this callback
            // returns.
            accelerometerValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = event.values.clone();
        }
        if (accelerometerValues != null && magneticValues != null) {
            long currentTime = System.currentTimeMillis();

            // lastUpdateTime starts at 0, so the first complete pair is processed at once; after
            // that, for example, events at +200 ms and +499 ms are dropped and one at +500 ms is
            // used.
            if ((currentTime - lastUpdateTime) < 500) return; // 控制更新频率

            lastUpdateTime = currentTime; // 更新上次更新时间的时间戳

            calculateOrientation(); // 计算方位值
        }
    }

    private void calculateOrientation() {
        float[] rotationMatrix = new float[9];
        float[] values = new float[3];
        // The inclination matrix is not needed, so null is passed; getOrientation then puts the
        // azimuth in values[0] in radians, from -π to π.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
        SensorManager.getOrientation(rotationMatrix, values);
        double orientationBearing = Math.toDegrees(values[0]);
        // The ranges are tested in order, so shared bounds go to the earlier branch: 100 gives
        // compass_text2 rather than text3, and -170 fails the first test and gets compass_text6.
        if ((orientationBearing >= 170 && orientationBearing <= 180) || (orientationBearing >= -180 && orientationBearing < -170)) {
            mDataBinding.d.setText(R.string.compass_text1);
        } else if (orientationBearing >= 80 && orientationBearing <= 100) {
            mDataBinding.d.setText(R.string.compass_text2);
        } else if (orientationBearing >= 100 && orientationBearing < 170) {
            mDataBinding.d.setText(R.string.compass_text3);
        } else if (orientationBearing >= 10 && orientationBearing < 80) {
            mDataBinding.d.setText(R.string.compass_text4);
        } else if (orientationBearing >= -100 && orientationBearing < -80) {
            mDataBinding.d.setText(R.string.compass_text5);
        } else if (orientationBearing >= -170 && orientationBearing < -100) {
            mDataBinding.d.setText(R.string.compass_text6);
        } else if (orientationBearing >= -80 && orientationBearing < -10) {
            mDataBinding.d.setText(R.string.compass_text7);
        } else if (orientationBearing >= -10 && orientationBearing < 10) {
            mDataBinding.d.setText(R.string.compass_text8);
        }
        // Negative bearings are shifted into 0–360 before rounding; for example -90 is shown as
        // 270.
        mDataBinding.e.setText(Math.round(orientationBearing < 0 ? 360 + orientationBearing : orientationBearing) + getString(R.string.unit_du));
        // The dial turns opposite to the device heading.
        float rotateDegree = -(float) orientationBearing;
        // Changes of 1 degree or less are skipped, which avoids restarting the animation on small
        // jitter.
        if (Math.abs(rotateDegree - lastRotateDegree) > 1) {
            RotateAnimation rotateAnimation = new RotateAnimation(lastRotateDegree, rotateDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // fillAfter keeps the dial at the end angle instead of snapping back to 0.
            rotateAnimation.setFillAfter(true);
            mDataBinding.c.startAnimation(rotateAnimation);
            lastRotateDegree = rotateDegree;
        }
    }

    /**
     * Accuracy changes are ignored; only the values are used.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering this listener stops both sensors.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }
}
