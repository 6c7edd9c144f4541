/*
 * Holds final references to the export-records screen's views, each set once by the constructor.
 * The class is abstract, so a concrete subclass passes the views in, and callers read them through
 * the one-letter fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the export-records screen. Select all is l and delete is i, the letters the screen reads.
 */
public abstract class ActivityOutPutRecordBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final ImageView b;
    public final ImageView c;
    public final LinearLayout d;
    public final StkRelativeLayout e;
    public final RelativeLayout f;
    public final StkRecycleView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;

    /**
     * The text views do not reach the letters in argument order: textView goes to h, textView2 to
     * l, textView3 to j, textView4 to k and textView5 to i, so any reordering must keep this
     * mapping.
     */
    public ActivityOutPutRecordBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout,
            ImageView imageView, ImageView imageView2, LinearLayout linearLayout, StkRelativeLayout stkRelativeLayout,
            RelativeLayout relativeLayout, StkRecycleView recycleView, TextView textView, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5) {
        // The zero tells the base binding it tracks no observable local fields; the Object cast
        // picks the base constructor that takes the component as Object.
        super((Object) _bindingComponent, _root, 0);
        this.a = frameLayout;
        this.b = imageView;
        this.c = imageView2;
        this.d = linearLayout;
        this.e = stkRelativeLayout;
        this.f = relativeLayout;
        this.g = recycleView;
        this.h = textView;
        this.l = textView2;
        this.j = textView3;
        this.k = textView4;
        this.i = textView5;
    }
}
