/*
 * Supplies the concrete binding behind ActivityInstallAppBinding: the constructor hands the root
 * and thirteen child views to the superclass, and one long field tracks whether a rebind is
 * pending. invalidateAll sets that flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view, because no variable is stored and no field
 * is observed. sViewsWithIds is a static table from layout view ids to the numbers 1 through 13,
 * filled once when the class loads.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityInstallAppBindingImpl extends ActivityInstallAppBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // Each put stores a layout id as the key and its number as the value, for example
                // R.id.btnSure maps to 10; SparseIntArray.put replaces the value when a key
                // repeats, so the ids must stay distinct to keep thirteen entries.
                sViewsWithIds.put(R.id.btnAllSelect, 1);
                sViewsWithIds.put(R.id.ivTitleBack, 2);
                sViewsWithIds.put(R.id.btnRefreshData, 3);
                sViewsWithIds.put(R.id.btnPowerPort, 4);
                sViewsWithIds.put(R.id.tvClickAll, 5);
                sViewsWithIds.put(R.id.tvCancel, 6);
                sViewsWithIds.put(R.id.tvAllSelect, 7);
                sViewsWithIds.put(R.id.ivBack, 8);
                sViewsWithIds.put(R.id.btnReturn, 9);
                sViewsWithIds.put(R.id.btnSure, 10);
                sViewsWithIds.put(R.id.rvApp, 11);
                sViewsWithIds.put(R.id.ivCancel, 12);
                sViewsWithIds.put(R.id.tvDel, 13);
    }

    /**
     * Only forwards the arguments to the superclass in the same order; mDirtyFlags keeps its
     * default of 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public ActivityInstallAppBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
            ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout,
            StkRelativeLayout stkRelativeLayout, RelativeLayout relativeLayout, StkRecycleView recycleView,
            TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, frameLayout, imageView, imageView2, imageView3, linearLayout,
                stkRelativeLayout, relativeLayout, recycleView, textView, textView2, textView3, textView4, textView5);
    }

    /**
     * Sets bit 0x1, the only bit any method here uses, then calls requestRebind after leaving the
     * monitor so the rebind is scheduled without holding the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same monitor that invalidateAll and executeBindings write it under,
     * so a caller never sees a half-written long.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and stores nothing, yet returns true for every variable id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returning false means a field change never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole rebind; after it, hasPendingBindings returns false until the
     * next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
