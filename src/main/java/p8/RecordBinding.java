/*
 * Binding for the records screen: a the back control, b the RecyclerView of records and c the
 * empty view, each found once by id on the root.
 */
package p8;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_record: a back, b the records, c the empty view.
 */
public class RecordBinding extends ViewDataBinding {
    public final View a;
    public final RecyclerView b;
    public final View c;

    public RecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.rvRecord);
        c = root.findViewById(R.id.tvEmpty);
    }
}
