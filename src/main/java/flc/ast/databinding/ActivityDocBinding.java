/*
 * Holds the document list's views under role names, each set once from the constructor argument of
 * the same name.
 */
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
 * Views of the document list; recyclerView is also docList.
 */
public abstract class ActivityDocBinding extends ViewDataBinding {
    public final StkLinearLayout deleteLayout;
    public final RelativeLayout manageLayout;
    public final StkRelativeLayout selectLayout;
    public final StkRecycleView recyclerView;
    /**
     * No constructor parameter feeds docList; it is filled from recyclerView, so both fields point
     * at one view and an adapter set through either one shows in both.
     */
    public final StkRecycleView docList;
    public final ImageView ivBack;
    public final TextView manageText;
    public final TextView cancelText;
    /**
     * emptyView is an ImageView here, so code that sets text on it will not compile against this
     * binding.
     */
    public final ImageView emptyView;
    public final TextView tvSelectAll;
    public final TextView deleteText;
    public final TextView tvSelectCount;

    /**
     * Takes eleven views, in the order of the fields above with docList left out.
     */
    public ActivityDocBinding(DataBindingComponent _bindingComponent, View _root, StkLinearLayout deleteLayout,
            RelativeLayout manageLayout, StkRelativeLayout selectLayout, StkRecycleView recyclerView,
            ImageView ivBack, TextView manageText, TextView cancelText, ImageView emptyView, TextView tvSelectAll,
            TextView deleteText, TextView tvSelectCount) {
        // The cast picks the Object overload of the ViewDataBinding constructor; 0 means no
        // observed fields.
        super((Object) _bindingComponent, _root, 0);
        this.deleteLayout = deleteLayout;
        this.manageLayout = manageLayout;
        this.selectLayout = selectLayout;
        this.recyclerView = recyclerView;
        this.docList = recyclerView;
        this.ivBack = ivBack;
        this.manageText = manageText;
        this.cancelText = cancelText;
        this.emptyView = emptyView;
        this.tvSelectAll = tvSelectAll;
        this.deleteText = deleteText;
        this.tvSelectCount = tvSelectCount;
    }
}
