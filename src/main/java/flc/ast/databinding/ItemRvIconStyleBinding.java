/*
 * Finds the single icon of an icon-only row by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of item_rv_icon_style: an app icon alone.
 */
public class ItemRvIconStyleBinding extends ViewDataBinding {
    public final ImageView ivIcon;

    public ItemRvIconStyleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The field is null if the layout lacks this id.
        ivIcon = root.findViewById(R.id.ivIcon);
    }
}
