/*
 * Declares the abstract base binding for a picture-preview layout, holding final references to two
 * image views, a layout container and a title view, assigned once in the constructor. The super
 * call passes 0 local fields, so this binding observes nothing.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
  public final ImageView imagePrimary;
  public final ImageView imageSecondary;
  public final StkRelativeLayout layoutRoot;
  public final TextView titleText;

  public ActivityPicPreviewBinding(DataBindingComponent bindingComponent, View root,
      ImageView imagePrimary, ImageView imageSecondary, StkRelativeLayout layoutRoot,
      TextView titleText) {
    // Casting to Object selects the ViewDataBinding constructor overload that takes an Object
    // component.
    super((Object) bindingComponent, root, 0);
    this.imagePrimary = imagePrimary;
    this.imageSecondary = imageSecondary;
    this.layoutRoot = layoutRoot;
    this.titleText = titleText;
  }
}
