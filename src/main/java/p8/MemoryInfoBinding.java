/*
 * Binding for the memory screen, which looks up its views once by id: a the ad container, b back,
 * and c, d and e the text views for total, available and used RAM.
 */
package p8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_memory_info: a the ad container, b back, c total, d available, e used memory.
 */
public class MemoryInfoBinding extends ViewDataBinding {
    public final ViewGroup a;
    public final View b;
    public final TextView c;
    public final TextView d;
    public final TextView e;

    public MemoryInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.tvRamTotal);
        d = root.findViewById(R.id.tvRamAvail);
        e = root.findViewById(R.id.tvRamUsed);
    }
}
