/*
 * Abstract binding for a dialog layout that keeps final references to an edit field and two image
 * views, each filled once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRenameBinding extends ViewDataBinding {
    public final EditText editText;
    public final ImageView confirmButton;
    public final ImageView cancelButton;
    public DialogRenameBinding(DataBindingComponent _bindingComponent, View _root, EditText editText, ImageView confirmButton, ImageView cancelButton) {
        // Zero observed fields, so this binding never watches any observable for changes.
        super((Object) _bindingComponent, _root, 0);
        this.editText = editText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

}
