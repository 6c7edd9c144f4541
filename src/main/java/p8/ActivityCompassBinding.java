package p8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_compass: a the ad container, b back, c the dial, d the direction, e the heading.
 */
public class ActivityCompassBinding extends ViewDataBinding {
    public final ViewGroup a;
    public final View b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;

    public ActivityCompassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.ivDial);
        d = root.findViewById(R.id.tvDirection);
        e = root.findViewById(R.id.tvDegree);
    }
}
