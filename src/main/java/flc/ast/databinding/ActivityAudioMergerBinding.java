/*
 * Holds the audio-merge layout's views in fields a through e, each set from one constructor
 * argument.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the audio merge screen.
 */
public abstract class ActivityAudioMergerBinding extends ViewDataBinding {
  public final ImageView a;
  public final ImageView b;
  public final StkRelativeLayout c;
  public final StkRecycleView d;
  public final TextView e;

  public ActivityAudioMergerBinding(DataBindingComponent _bindingComponent, View _root, ImageView firstImage,
      ImageView secondImage, StkRelativeLayout relativeLayout, StkRecycleView recycleView, TextView textView) {
    // The cast selects the Object overload of ViewDataBinding's constructor; 0 marks no observed
    // fields.
    super((Object) _bindingComponent, _root, 0);
    // Arguments are assigned in parameter order: the first image to a, the second image to b, then
    // c, d and e.
    this.a = firstImage;
    this.b = secondImage;
    this.c = relativeLayout;
    this.d = recycleView;
    this.e = textView;
  }
}
