/*
 * Exposes the delete-confirm dialog's three views as final fields, each set once by the
 * constructor. The class is abstract, so a concrete subclass supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the delete-confirm dialog: cancel, confirm and the message.
 */
public abstract class DialogDeleteStyleBinding extends ViewDataBinding {
    public final ImageView ivDeleteCancel;
    public final ImageView ivDeleteConfirm;
    public final TextView tvDeleteHint;

    /**
     * Each argument shares its field's name and is stored unchanged.
     */
    public DialogDeleteStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivDeleteCancel,
            ImageView ivDeleteConfirm, TextView tvDeleteHint) {
        super((Object) _bindingComponent, _root, 0);
        this.ivDeleteCancel = ivDeleteCancel;
        this.ivDeleteConfirm = ivDeleteConfirm;
        this.tvDeleteHint = tvDeleteHint;
    }
}
