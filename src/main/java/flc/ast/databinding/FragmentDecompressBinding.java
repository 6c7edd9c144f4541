/*
 * Abstract binding for a fragment layout that exposes an image view, a relative-layout container,
 * a recycler list and a text view as public final fields, each assigned once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentDecompressBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final StkRelativeLayout relativeLayout;
    public final StkRecycleView recycleView;
    public final TextView textView;
    public FragmentDecompressBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView, StkRelativeLayout relativeLayout, StkRecycleView recycleView, TextView textView) {
        // The Object cast selects the ViewDataBinding constructor with a component argument, and 0
        // is the number of observed fields.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.recycleView = recycleView;
        this.textView = textView;
    }

}
