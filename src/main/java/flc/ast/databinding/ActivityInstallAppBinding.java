/*
 * Holds the installed-apps layout's views for its normal and edit modes, each field set once from
 * the constructor argument in the same position.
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
 * Views of the installed-apps screen with edit mode: the normal and edit bars, the list and its
 * buttons.
 */
public abstract class ActivityInstallAppBinding extends ViewDataBinding {
    public final FrameLayout editModeBar;
    public final ImageView btnRefreshData;
    public final ImageView ivBack;
    public final ImageView ivCancel;
    public final LinearLayout editModeActions;
    public final StkRelativeLayout eventContainer;
    public final RelativeLayout normalModeBar;
    public final StkRecycleView rvApp;
    public final TextView btnPowerPort;
    public final TextView tvClickAll;
    public final TextView tvTitle;
    public final TextView tvNoData;
    public final TextView tvDel;

    /**
     * The arguments are generically named, so their order alone decides the field: the frame goes
     * to editModeBar, the three images to btnRefreshData, ivBack and ivCancel, and the five texts
     * to btnPowerPort, tvClickAll, tvTitle, tvNoData and tvDel.
     */
    public ActivityInstallAppBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout,
            ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout,
            StkRelativeLayout stkRelativeLayout, RelativeLayout relativeLayout, StkRecycleView recycleView,
            TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // The cast selects the Object overload of the ViewDataBinding constructor; 0 means no
        // observed fields.
        super((Object) _bindingComponent, _root, 0);
        this.editModeBar = frameLayout;
        this.btnRefreshData = imageView;
        this.ivBack = imageView2;
        this.ivCancel = imageView3;
        this.editModeActions = linearLayout;
        // eventContainer takes the StkRelativeLayout argument, whose type differs from the plain
        // RelativeLayout that goes to normalModeBar.
        this.eventContainer = stkRelativeLayout;
        this.normalModeBar = relativeLayout;
        this.rvApp = recycleView;
        this.btnPowerPort = textView;
        this.tvClickAll = textView2;
        this.tvTitle = textView3;
        this.tvNoData = textView4;
        this.tvDel = textView5;
    }
}
