/*
 * Gathers the app detail sheet's views into final public fields, each set once by the constructor,
 * for a dialog to fill and wire to clicks. The class is abstract, so a concrete subclass passes in
 * the inflated views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Views of the app detail sheet: icon, collection toggle, the four action rows and the text rows.
 */
public abstract class DialogAppDetailStyleBinding extends ViewDataBinding {
    public final ImageView ivAppIcon;
    /**
     * A RoundImageView, not a LinearLayout row, so a click on the collection toggle lands on an
     * image.
     */
    public final RoundImageView llCollection;
    public final LinearLayout llUnInstall;
    public final LinearLayout llShare;
    public final LinearLayout llInstall;
    public final LinearLayout llOutPut;
    public final TextView tvAppName;
    public final TextView tvCopyCodeName;
    public final TextView tvAppSize;
    public final TextView tvAppTime;
    public final TextView tvCopyFilePath;

    /**
     * The four LinearLayouts map in argument order to llUnInstall, llShare, llInstall and
     * llOutPut. The five TextViews map in order to name, code name, size, time and file path.
     */
    public DialogAppDetailStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView,
            RoundImageView roundImageView, LinearLayout linearLayout, LinearLayout linearLayout2,
            LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5) {
        // Zero means the base binding watches no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.ivAppIcon = imageView;
        this.llCollection = roundImageView;
        this.llUnInstall = linearLayout;
        this.llShare = linearLayout2;
        this.llInstall = linearLayout3;
        this.llOutPut = linearLayout4;
        this.tvAppName = textView;
        this.tvCopyCodeName = textView2;
        this.tvAppSize = textView3;
        this.tvAppTime = textView4;
        this.tvCopyFilePath = textView5;
    }
}
