/*
 * Stores the audio-format layout's views in fields a through j plus suffixText. Most arguments go
 * to the field of the same rank, but the images and the second text pair do not.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the audio format screen; suffixText is the target-format label j under its other name.
 */
public abstract class ActivityAudioFormatBinding extends ViewDataBinding {
  public final SeekBar a;
  public final EditText b;
  public final ImageView c;
  public final ImageView d;
  public final ImageView e;
  public final StkRelativeLayout f;
  public final TextView g;
  public final StkTextView h;
  public final TextView i;
  public final StkTextView j;
  public final StkTextView suffixText;

  public ActivityAudioFormatBinding(DataBindingComponent _bindingComponent, View _root, SeekBar seekBar,
      EditText editText, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      StkRelativeLayout relativeLayout, TextView firstText, StkTextView firstStkText, TextView secondText,
      StkTextView secondStkText) {
    // The Object cast picks that super-constructor overload; 0 means no observed fields.
    super((Object) _bindingComponent, _root, 0);
    this.a = seekBar;
    this.b = editText;
    // Image arguments are stored in reverse: the first goes to e, the second to d and the third to
    // c.
    this.e = firstImage;
    this.d = secondImage;
    this.c = thirdImage;
    this.f = relativeLayout;
    this.g = firstText;
    this.j = firstStkText;
    this.suffixText = firstStkText;
    // secondText goes to i and secondStkText goes to h.
    this.i = secondText;
    this.h = secondStkText;
  }
}
