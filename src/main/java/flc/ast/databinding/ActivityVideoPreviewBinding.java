/*
 * Declares the abstract base binding for a video-preview layout, holding final references to a
 * cover image, a layout container, a title view and a StandardGSYVideoPlayer, each assigned once
 * in the constructor. The super call passes 0 local fields, so no observable fields are tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  public final ImageView imageCover;
  public final StkRelativeLayout layoutContainer;
  public final TextView textTitle;
  public final StandardGSYVideoPlayer videoPlayer;

  public ActivityVideoPreviewBinding(DataBindingComponent bindingComponent, View root,
      ImageView imageCover, StkRelativeLayout layoutContainer, TextView textTitle,
      StandardGSYVideoPlayer videoPlayer) {
    // Casting to Object picks the ViewDataBinding constructor overload that accepts an Object
    // component.
    super((Object) bindingComponent, root, 0);
    this.imageCover = imageCover;
    this.layoutContainer = layoutContainer;
    this.textTitle = textTitle;
    this.videoPlayer = videoPlayer;
  }
}
