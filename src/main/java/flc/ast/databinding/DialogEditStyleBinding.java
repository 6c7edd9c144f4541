/*
 * Declares the abstract base binding for a dialog built from four linear layouts, keeping a final
 * reference to each, assigned once in the constructor. The super call passes 0 local fields, so
 * nothing is observed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEditStyleBinding extends ViewDataBinding {
  public final LinearLayout layoutFirst;
  public final LinearLayout layoutSecond;
  public final LinearLayout layoutThird;
  public final LinearLayout layoutFourth;

  public DialogEditStyleBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
      LinearLayout layoutFourth) {
    // Casting to Object picks the ViewDataBinding constructor overload that takes an Object
    // component.
    super((Object) bindingComponent, root, 0);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
  }
}
