/*
 * Finds an app row's icon, select mark, name, package and size views by id in the row's root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of item_rv_out_put_app_style: an app row with a select mark.
 */
public class ItemRvOutPutAppStyleBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final ImageView ivSelect;
    public final TextView tvName;
    public final TextView tvPackage;
    public final TextView tvSize;

    /**
     * Any id absent from the root leaves its field null.
     */
    public ItemRvOutPutAppStyleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivIcon = root.findViewById(R.id.ivIcon);
        ivSelect = root.findViewById(R.id.ivSelect);
        tvName = root.findViewById(R.id.tvName);
        tvPackage = root.findViewById(R.id.tvPackage);
        tvSize = root.findViewById(R.id.tvSize);
    }
}
