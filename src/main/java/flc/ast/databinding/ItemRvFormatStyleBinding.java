/*
 * Finds a format row's label and background view by id in the row's root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Views of item_rv_format_style, a FormatAdapter row.
 */
public class ItemRvFormatStyleBinding extends ViewDataBinding {
    public final TextView tvFormat;
    /**
     * Typed as a plain View, so only View methods are available on it.
     */
    public final View bgView;

    public ItemRvFormatStyleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvFormat = root.findViewById(R.id.tvFormat);
        bgView = root.findViewById(R.id.bgView);
    }
}
