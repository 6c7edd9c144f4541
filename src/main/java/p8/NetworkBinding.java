package p8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_network: a the ad container, b back, c broadcast, d IPv6, e IPv4, f network type, g operator, h netmask.
 */
public class NetworkBinding extends ViewDataBinding {
    public final ViewGroup a;
    public final View b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    public NetworkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.tvBroadcast);
        d = root.findViewById(R.id.tvIpv6);
        e = root.findViewById(R.id.tvIpv4);
        f = root.findViewById(R.id.tvNetType);
        g = root.findViewById(R.id.tvOperator);
        h = root.findViewById(R.id.tvNetmask);
    }
}
