/*
 * Exposes the export-record detail sheet's views as final fields, each set once by the
 * constructor. The class is abstract, so a concrete subclass supplies the inflated views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Views of the export-record detail sheet: icon, the text rows and its two action rows.
 */
public abstract class DialogOutPutDetailStyleBinding extends ViewDataBinding {
    public final RoundImageView ivAppIcon;
    public final LinearLayout llUnInstall;
    /**
     * A LinearLayout row despite the iv prefix, so it is clicked as a whole row.
     */
    public final LinearLayout ivOpenOutputFolder;
    public final TextView tvAppName;
    public final TextView tvCopyCodeName;
    public final TextView tvAppSize;
    public final TextView tvAppTime;
    public final TextView tvCopyFilePath;

    /**
     * linearLayout goes to llUnInstall and linearLayout1 to ivOpenOutputFolder. The text views map
     * in order to name, code name, size, time and file path.
     */
    public DialogOutPutDetailStyleBinding(DataBindingComponent _bindingComponent, View _root,
            RoundImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout1, TextView textView,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        // Zero observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.ivAppIcon = imageView;
        this.llUnInstall = linearLayout;
        this.ivOpenOutputFolder = linearLayout1;
        this.tvAppName = textView;
        this.tvCopyCodeName = textView1;
        this.tvAppSize = textView2;
        this.tvAppTime = textView3;
        this.tvCopyFilePath = textView4;
    }
}
