/*
 * Exposes the format picker dialog's list and title as final fields, set once by a concrete
 * subclass through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of dialog_format_style (FormatDialog).
 */
public abstract class DialogFormatStyleBinding extends ViewDataBinding {
    public final StkRecycleView rvFormat;
    public final TextView tvTitle;

    public DialogFormatStyleBinding(DataBindingComponent _bindingComponent, View _root, StkRecycleView recycleView,
            TextView textView) {
        // Zero means there are no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.rvFormat = recycleView;
        this.tvTitle = textView;
    }
}
