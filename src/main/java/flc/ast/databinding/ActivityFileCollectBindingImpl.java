/*
 * Holds the file collection screen's views in a binding that declares no variables: a FrameLayout,
 * two ImageViews, a LinearLayout, a StkRelativeLayout, a RelativeLayout, a StkRecycleView and five
 * TextViews. The views come from the caller already located. The rebind cycle is one dirty flag,
 * which invalidateAll sets and schedules, hasPendingBindings reports and executeBindings clears.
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

public class ActivityFileCollectBindingImpl extends ActivityFileCollectBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        // Twelve ids map to slot indexes 1 to 12, filled when the class loads.
        sViewsWithIds = new SparseIntArray();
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

    public ActivityFileCollectBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
            ImageView firstImage, ImageView secondImage, LinearLayout linearLayout,
            StkRelativeLayout stkRelativeLayout, RelativeLayout relativeLayout, StkRecycleView recycleView,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        // Arguments keep their order, and the five TextViews are told apart only by position.
        super(bindingComponent, root, frameLayout, firstImage, secondImage, linearLayout, stkRelativeLayout,
                relativeLayout, recycleView, firstText, secondText, thirdText, fourthText, fifthText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets 0x1 under the lock, then requests the rebind after releasing it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at 0, so a fresh instance reports nothing pending until
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every id as set without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is changed; only the flag returns to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
