/*
 * Turns accelerometer and magnetic-field readings into a tilt angle, draws it on an angle view and
 * prints the slope together with its complement. Sensors are registered in onResume and
 * unregistered in onPause. Every event from either sensor recomputes the angle from the latest
 * arrays of both. Calibration saves the current pitch as an offset, so later readings are relative
 * to it. The camera preview is set up only after CAMERA permission is granted, and that request is
 * posted 500 ms after initData.
 */
package flc.ast.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import java.text.DecimalFormat;

import p8.ProtractorBinding;

import stark.common.basic.utils.StkPermissionHelper;

public class ProtractorActivity extends BaseAc<ProtractorBinding> {
    private SensorManager mSensorManager;
    /**
     * The calibration offset, in radians, because it is copied from the orientation array before
     * conversion to degrees.
     */
    private float mDisDegree = 0f;
    private float mDegree = 0f;
    private float[] mAccelerometerValues = new float[3];
    private float[] mMagneticFieldValues = new float[3];
    private float[] mValues = new float[3];
    /**
     * 3×3 rotation and inclination matrices stored as 9 floats, as SensorManager.getRotationMatrix
     * expects.
     */
    private float[] mInR = new float[9];
    private float[] mInclineMatrix = new float[9];
    /**
     * Shows at most one decimal place followed by a degree sign, so 12.34 prints as "12.3°" and
     * 30.0 as "30°".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#.#°");
    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    mAccelerometerValues = event.values;
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    mMagneticFieldValues = event.values;
                    break;
            }
            // The angle is recomputed after either sensor reports, pairing the new reading with
            // the other sensor's last stored values.
            calculateOrientation();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


    /**
     * Static flag read only in initView, so it must be set before this activity starts; it picks
     * the title and which of the two views is visible.
     */
    public static boolean isRuler = false;

    @Override
    public int onCreate() {
        return R.layout.activity_protractor;
    }

    @Override
    public void initView() {
        mDataBinding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isRuler) {
            mDataBinding.i.setText(getString(R.string.ruler));
            mDataBinding.f.setVisibility(View.VISIBLE);
            mDataBinding.e.setVisibility(View.GONE);
        } else {
            mDataBinding.i.setText(getString(R.string.protractor));
            mDataBinding.f.setVisibility(View.GONE);
            mDataBinding.e.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Permission is requested half a second after initData rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPermission();
            }
        },500);
    }

    private void getPermission() {
        StkPermissionHelper.permission(android.Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.get_camera_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                initCamera();
            }

            @Override
            public void onDenied(boolean isAlwaysDenied) {
                ToastUtils.showShort(R.string.no_permission);
            }
        }).request();
    }

    private void initCamera() {
        // The calibrate button is wired only here, so without camera permission it has no handler.
        // The CameraView is told not to ask for permissions itself because this activity has
        // already obtained them.
        mDataBinding.c.setLifecycleOwner(this);
        mDataBinding.b.setOnClickListener(new f3.CalibrateClickListener(this));
        mDataBinding.c.setRequestPermissions(false);
    }

    private void calibrate(View view) {
        clickCalibrate();
    }

    private void clickCalibrate() {
        // Stores the current pitch as the new zero and shows 0.0° at once. The next sensor event
        // then redraws the angle relative to this offset.
        mDisDegree = mValues[1];
        mDataBinding.a.setAngle((float) 0.0);
        mDataBinding.g.setText("0.0°");
    }

    private void calculateOrientation() {
        SensorManager.getRotationMatrix(mInR, mInclineMatrix, mAccelerometerValues, mMagneticFieldValues);
        SensorManager.getOrientation(mInR, mValues);
        // Pitch minus the offset, converted to degrees. A pitch of 0.5236 rad with no offset gives
        // 30°. The angle view receives the signed value before it is made positive.
        mDegree = (float) Math.toDegrees((double) (mValues[1] - mDisDegree));
        mDataBinding.a.setAngle(mDegree);
        //坡度
        mDegree = Math.abs(mDegree);
        mDataBinding.h.setText(mDecimalFormat.format(mDegree));
        //倾角
        double iDegree = 90f - mDegree;
        mDataBinding.g.setText(mDecimalFormat.format(mDegree) + "\n" + mDecimalFormat.format(iDegree));
    }

    private void registerSensorListener() {
        // The null check makes repeated resumes register only once. The accelerometer is
        // registered at GAME rate and the magnetic field at UI rate.
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(mSensorEventListener,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Gives code outside this class a way to reach the private calibrate method.
     */
    public static void onCalibrateClick(ProtractorActivity activity, View view) {
        activity.calibrate(view);
    }

    private void unregisterSensorListener() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
            // Clearing the manager lets the next onResume register the listener again.
            mSensorManager = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensorListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensorListener();
    }
}
