/*
 * Holds the audio-preview layout's views in fields a through g, each set from one of the
 * constructor's arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the audio preview screen.
 */
public abstract class ActivityAudioPreviewBinding extends ViewDataBinding {
  public final SeekBar a;
  public final EditText b;
  public final ImageView c;
  public final ImageView d;
  public final ImageView e;
  public final TextView f;
  public final TextView g;

  public ActivityAudioPreviewBinding(DataBindingComponent _bindingComponent, View _root, SeekBar seekBar,
      EditText editText, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView firstText,
      TextView secondText) {
    // The Object cast chooses that ViewDataBinding constructor; 0 declares no observed fields.
    super((Object) _bindingComponent, _root, 0);
    this.a = seekBar;
    this.b = editText;
    // Images are assigned in reverse order: firstImage to e, secondImage to d and thirdImage to c.
    this.e = firstImage;
    this.d = secondImage;
    this.c = thirdImage;
    // firstText goes to f and secondText goes to g.
    this.f = firstText;
    this.g = secondText;
  }
}
