package p8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_cpu_info: a the ad container, b back, c name, d architecture, e cores, f current, g max and h min frequency.
 */
public class ActivityCpuInfoBinding extends ViewDataBinding {
    public final ViewGroup a;
    public final View b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    public ActivityCpuInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.tvCpuName);
        d = root.findViewById(R.id.tvCpuArch);
        e = root.findViewById(R.id.tvCpuCores);
        f = root.findViewById(R.id.tvCpuCurFreq);
        g = root.findViewById(R.id.tvCpuMaxFreq);
        h = root.findViewById(R.id.tvCpuMinFreq);
    }
}
