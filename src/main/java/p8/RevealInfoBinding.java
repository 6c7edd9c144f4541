package p8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_reveal_info: a the ad container, b back, c ratio, d dpi, e resolution, f fullscreen, g landscape, h inches.
 */
public class RevealInfoBinding extends ViewDataBinding {
    public final ViewGroup a;
    public final View b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    public RevealInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.tvRatio);
        d = root.findViewById(R.id.tvDpi);
        e = root.findViewById(R.id.tvResolution);
        f = root.findViewById(R.id.tvFullscreen);
        g = root.findViewById(R.id.tvLandscape);
        h = root.findViewById(R.id.tvInch);
    }
}
