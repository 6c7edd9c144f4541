package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the pictures/videos list: a select mode, b delete bar, c event container, d select bar,
 * e normal bar, f the list, g cancel, h title and back, i hint, j delete, k the empty view,
 * l select all, m the selected count.
 */
public abstract class ActivityImgAndVideoBinding extends ViewDataBinding {
    public final ImageView a;
    public final StkLinearLayout b;
    public final StkRelativeLayout c;
    public final RelativeLayout d;
    public final StkRelativeLayout e;
    public final StkRecycleView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final ImageView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;

    public ActivityImgAndVideoBinding(DataBindingComponent _bindingComponent, View _root, ImageView a,
            StkLinearLayout b, StkRelativeLayout c, RelativeLayout d, StkRelativeLayout e, StkRecycleView f,
            TextView l, TextView h, TextView g, ImageView j, TextView k, TextView i, TextView m) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
