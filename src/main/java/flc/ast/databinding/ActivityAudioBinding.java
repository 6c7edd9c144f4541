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
 * Views of the audio list: a manage, b delete bar, c event container, d select bar, e normal bar,
 * f the list (listView), g back, h cancel, i delete, j the empty view (emptyView), k select all,
 * l the selected count.
 */
public abstract class ActivityAudioBinding extends ViewDataBinding {
    public final ImageView a;
    public final StkLinearLayout b;
    public final StkRelativeLayout c;
    public final RelativeLayout d;
    public final StkRelativeLayout e;
    public final StkRecycleView f;
    public final TextView g;
    public final TextView h;
    public final ImageView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final StkRecycleView listView;
    public final TextView emptyView;

    public ActivityAudioBinding(DataBindingComponent _bindingComponent, View _root, ImageView a, StkLinearLayout b,
            StkRelativeLayout c, RelativeLayout d, StkRelativeLayout e, StkRecycleView f, TextView g, TextView h,
            ImageView i, TextView j, TextView k, TextView l) {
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
        this.listView = f;
        this.emptyView = j;
    }
}
