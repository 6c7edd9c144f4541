/*
 * Declares the abstract base binding for a one-view dialog: it keeps a final reference to a single
 * text view and passes 0 local fields to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAudioSuccessStyleBinding extends ViewDataBinding {
  public final TextView textMessage;

  public DialogAudioSuccessStyleBinding(DataBindingComponent bindingComponent, View root,
      TextView textMessage) {
    // The Object cast selects the constructor overload that takes an Object component.
    super((Object) bindingComponent, root, 0);
    this.textMessage = textMessage;
  }
}
