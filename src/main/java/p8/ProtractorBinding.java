package p8;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import flc.ast.view.ProtractorView;

import dfg.com.fty.R;

/**
 * Binding of activity_protractor: a the dial, b calibrate, c the camera, d back, e the protractor panel, f the ruler panel, g slope and inclination, h slope, i the title.
 */
public class ProtractorBinding extends ViewDataBinding {
    public final ProtractorView a;
    public final View b;
    public final CameraView c;
    public final View d;
    public final View e;
    public final View f;
    public final TextView g;
    public final TextView h;
    public final TextView i;

    public ProtractorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.protractorView);
        b = root.findViewById(R.id.tvCalibrate);
        c = root.findViewById(R.id.cameraView);
        d = root.findViewById(R.id.ivBack);
        e = root.findViewById(R.id.llProtractor);
        f = root.findViewById(R.id.llRuler);
        g = root.findViewById(R.id.tvSlopeAngle);
        h = root.findViewById(R.id.tvSlope);
        i = root.findViewById(R.id.tvTitle);
    }
}
