/*
 * Keeps the views of the installed-apps layout in fields a through f; the constructor only stores
 * each argument, in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the installed-apps screen: a search box, search and back buttons, the ad slot, the list
 * and the empty view.
 */
public abstract class ActivityApkFileListBinding extends ViewDataBinding {
    public final EditText a;
    public final ImageView b;
    public final StkRelativeLayout c;
    public final StkRecycleView d;
    public final TextView e;
    public final TextView f;

    public ActivityApkFileListBinding(DataBindingComponent _bindingComponent, View _root, EditText editText,
            ImageView imageView, StkRelativeLayout relativeLayout, StkRecycleView recycleView, TextView firstText,
            TextView secondText) {
        // The cast picks the Object overload of the ViewDataBinding constructor; 0 means no
        // observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.a = editText;
        this.b = imageView;
        this.c = relativeLayout;
        this.d = recycleView;
        // Of the two text arguments, the first lands in e and the second in f.
        this.e = firstText;
        this.f = secondText;
    }
}
