package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding of activity_sel_file: a is the file list, b the back control, c the empty view.
 */
public abstract class ActivitySelFileBinding extends ViewDataBinding {
    public final StkRecycleView a;
    public final TextView b;
    public final TextView c;

    public ActivitySelFileBinding(DataBindingComponent _bindingComponent, View _root, StkRecycleView recycleView,
            TextView textView, TextView textView2) {
        super((Object) _bindingComponent, _root, 0);
        this.a = recycleView;
        this.b = textView;
        this.c = textView2;
    }
}
