/*
 * Supplies the concrete binding behind ActivityOutPutRecordBinding: the constructor passes the
 * root and twelve child views up unchanged, and a single long flag records whether a rebind is
 * pending. invalidateAll sets the flag and requests a rebind, hasPendingBindings reads it, and
 * executeBindings resets it to 0 without updating any view, since no variables are kept and no
 * fields are watched. sViewsWithIds is a static lookup from layout view ids to the numbers 1
 * through 12, built once at class load.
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

public class ActivityOutPutRecordBindingImpl extends ActivityOutPutRecordBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // Keys are layout ids and values their numbers, for example R.id.rvApp maps to 10;
                // a repeated key would overwrite the earlier entry in the SparseIntArray.
                sViewsWithIds.put(R.id.btnAllSelect, 1);
                sViewsWithIds.put(R.id.ivTitleBack, 2);
                sViewsWithIds.put(R.id.btnPowerPort, 3);
                sViewsWithIds.put(R.id.tvClickAll, 4);
                sViewsWithIds.put(R.id.tvCancel, 5);
                sViewsWithIds.put(R.id.tvAllSelect, 6);
                sViewsWithIds.put(R.id.ivBack, 7);
                sViewsWithIds.put(R.id.btnReturn, 8);
                sViewsWithIds.put(R.id.btnSure, 9);
                sViewsWithIds.put(R.id.rvApp, 10);
                sViewsWithIds.put(R.id.ivCancel, 11);
                sViewsWithIds.put(R.id.tvDel, 12);
    }

    /**
     * Pure pass-through to the superclass; the flag starts at 0, so no bindings are pending right
     * after construction.
     */
    public ActivityOutPutRecordBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
            ImageView imageView, ImageView imageView2, LinearLayout linearLayout, StkRelativeLayout stkRelativeLayout,
            RelativeLayout relativeLayout, StkRecycleView recycleView, TextView textView, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, frameLayout, imageView, imageView2, linearLayout, stkRelativeLayout,
                relativeLayout, recycleView, textView, textView2, textView3, textView4, textView5);
    }

    /**
     * The flag is written inside the monitor and requestRebind runs after it is released, so
     * scheduling never happens while the lock is held.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag counts as pending; only 0x1 is ever set here.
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
     * Every call returns true and the value is discarded.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so this never reports a change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view property depends on a variable, so resetting the flag is all a rebind does here.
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
