/*
 * Shows a live camera preview as a magnifier with a slider that sets the zoom. Nothing touches the
 * camera until CAMERA permission is granted, which is requested from initData. On grant, the
 * camera is configured and the slider is shown and wired to the zoom. On denial, the slider is
 * hidden and the preview is left unconfigured.
 */
package flc.ast.activity;

import android.view.View;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import p8.MagnifyingBinding;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import u5.RangeChangeListener;
import u5.RangeSlider;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;

public class MagnifyingActivity extends BaseAc<MagnifyingBinding> {

    /**
     * Picture width and height; neither is read or written by the shown code.
     */
    private int picWidth;
    private int picHeight;

    @Override
    public int onCreate() {
        return R.layout.activity_magnifying;
    }

    @Override
    public void initView() {
        mDataBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        getPermission();
    }

    /**
     * The grant callback does all camera and slider setup, so that work happens only with
     * permission in hand.
     */
    private void getPermission() {
        StkPermissionHelper.permission(android.Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.get_magnify_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                initCameraView();
                mDataBinding.c.setVisibility(View.VISIBLE);
                mDataBinding.c.setOnRangeChangedListener(new RangeChangeListener() {
                    @Override
                    public void onRangeChanged(RangeSlider slider, float minValue, float maxValue, boolean isFromUser) {
                        // The slider's lower thumb drives the zoom, divided by 100, so a slider
                        // value of 50 sets zoom 0.5 and 100 sets 1.0.
                        mDataBinding.a.setZoom(minValue / 100f);
                    }

                    @Override
                    public void onStartTouch(RangeSlider slider, boolean isFromUser) {
                    }

                    @Override
                    public void onStopTouch(RangeSlider slider, boolean isFromUser) {
                    }
                });
            }

            @Override
            public void onDenied(boolean isAlwaysDenied) {
                mDataBinding.c.setVisibility(View.GONE);
            }
        }).request();
    }

    private void initCameraView() {
        mDataBinding.a.setMode(Mode.PICTURE);
        mDataBinding.a.setAudio(Audio.OFF);
        // Binding the CameraView to this activity's lifecycle lets the library open and close the
        // camera as the activity resumes and pauses.
        mDataBinding.a.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(mContext);
        // Caps the picture area at the screen's pixel count; a 1080×2340 screen allows sizes up to
        // 2,527,200 pixels.
        SizeSelector maxAreaSelector = SizeSelectors.maxArea(DensityUtil.getHeight(mContext) * screenWidth);
        // only picture sizes as wide as the screen
        SizeSelector widthSelector = SizeSelectors.withFilter(size -> size.getWidth() == screenWidth);
        // A candidate size must pass both selectors: within the screen area and exactly as wide as
        // the screen.
        mDataBinding.a.setPictureSize(SizeSelectors.and(maxAreaSelector, widthSelector));
    }
}
