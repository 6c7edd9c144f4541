/*
 * Exposes the file-details sheet's views as final fields, each set once by the constructor, for a
 * dialog to fill with one file's data. The class is abstract, so a concrete subclass supplies the
 * views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Views of the file-details sheet: icon, the delete row and its control, and five text rows.
 */
public abstract class DialogDocDetailStyleBinding extends ViewDataBinding {
    public final ImageView ivDocIcon;
    /**
     * An ImageView despite the fl prefix.
     */
    public final ImageView flDelete;
    /**
     * A StkLinearLayout, the row that holds the delete control.
     */
    public final StkLinearLayout llDelete;
    public final TextView tvName;
    public final TextView tvFolder;
    public final TextView tvSize;
    public final TextView tvTime;
    public final TextView tvPath;

    /**
     * Arguments carry their field names, so the mapping is one to one.
     */
    public DialogDocDetailStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivDocIcon,
            ImageView flDelete, StkLinearLayout llDelete, TextView tvName, TextView tvFolder, TextView tvSize,
            TextView tvTime, TextView tvPath) {
        super((Object) _bindingComponent, _root, 0);
        this.ivDocIcon = ivDocIcon;
        this.flDelete = flDelete;
        this.llDelete = llDelete;
        this.tvName = tvName;
        this.tvFolder = tvFolder;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
        this.tvPath = tvPath;
    }
}
