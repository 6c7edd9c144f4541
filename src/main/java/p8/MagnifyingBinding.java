/*
 * Binding for the magnifier screen, which finds its views once by id on the root: a the camera
 * preview, b the back control, and c the RangeSlider used for zoom.
 */
package p8;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import u5.RangeSlider;

import dfg.com.fty.R;

/**
 * Binding of activity_magnifying: a the camera, b back, c the zoom slider.
 */
public class MagnifyingBinding extends ViewDataBinding {
    public final CameraView a;
    public final View b;
    public final RangeSlider c;

    public MagnifyingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.cameraView);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.rangeSlider);
    }
}
