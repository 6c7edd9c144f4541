/*
 * Looks up one app row's four views by id when the row's root view is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of item_rv_app_style: one installed app's icon, "name(version)", package and APK size.
 */
public class ItemRvAppStyleBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvPackage;
    public final TextView tvSize;

    public ItemRvAppStyleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the root lacks an id, so each field is null if the layout
        // drops its view.
        ivIcon = root.findViewById(R.id.ivIcon);
        tvName = root.findViewById(R.id.tvName);
        tvPackage = root.findViewById(R.id.tvPackage);
        tvSize = root.findViewById(R.id.tvSize);
    }
}
