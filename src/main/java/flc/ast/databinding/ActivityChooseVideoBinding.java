/*
 * Declares the video chooser screen's binding: four view fields fixed at construction, with no
 * observable fields tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityChooseVideoBinding extends ViewDataBinding {
  public final StkRecycleView recyclerView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public ActivityChooseVideoBinding(DataBindingComponent _bindingComponent, View _root,
      StkRecycleView recyclerView, TextView firstText, TextView secondText, TextView thirdText) {
    // The 0 tells ViewDataBinding to track no observable local fields, so field-change callbacks
    // have nothing to watch.
    super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
