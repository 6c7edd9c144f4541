/*
 * Holds the collected-apps layout's views in fields a through l. The constructor stores its
 * non-text arguments in field order and its text arguments out of order.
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
 * Views of the collected-apps screen. The three text views that are clicked by id take the letters
 * the screen reads: select all l, cancel h, delete i.
 */
public abstract class ActivityFileCollectBinding extends ViewDataBinding {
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

    public ActivityFileCollectBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout,
            ImageView firstImage, ImageView secondImage, LinearLayout linearLayout,
            StkRelativeLayout stkRelativeLayout, RelativeLayout relativeLayout, StkRecycleView recycleView,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        // The Object cast selects that ViewDataBinding constructor overload; 0 declares no
        // observed fields.
        super((Object) _bindingComponent, _root, 0);
        // Fields a through g take the frame, the two images, the linear layout, the two relative
        // layouts and the list, in parameter order.
        this.a = frameLayout;
        this.b = firstImage;
        this.c = secondImage;
        this.d = linearLayout;
        this.e = stkRelativeLayout;
        this.f = relativeLayout;
        this.g = recycleView;
        // The five text arguments land in l, h, j, k and i, in that order, so passing them by
        // field letter would swap views.
        this.l = firstText;
        this.h = secondText;
        this.j = thirdText;
        this.k = fourthText;
        this.i = fifthText;
    }
}
