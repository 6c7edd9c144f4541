package p8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_apply: a the ad container, b back, c share, d the edit bar, e the app grid, f the edit toggle, g the empty view.
 */
public class ActivityApplyBinding extends ViewDataBinding {
    public final ViewGroup a;
    public final View b;
    public final View c;
    public final View d;
    public final RecyclerView e;
    public final TextView f;
    public final View g;

    public ActivityApplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.ivShare);
        d = root.findViewById(R.id.llEdit);
        e = root.findViewById(R.id.rvApp);
        f = root.findViewById(R.id.tvApplyEdit);
        g = root.findViewById(R.id.tvEmpty);
    }
}
