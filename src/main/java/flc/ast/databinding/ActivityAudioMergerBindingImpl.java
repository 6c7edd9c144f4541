/*
 * Holds the audio merge screen's views in a binding with no variables: two ImageViews, a
 * StkRelativeLayout, a StkRecycleView and a TextView, all handed in by the caller. Rebinding only
 * sets and clears one dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioMergerBindingImpl extends ActivityAudioMergerBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        // Five ids map to slot indexes 1 to 5 when the class loads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBack, 1);
        sViewsWithIds.put(R.id.btnReturn, 2);
        sViewsWithIds.put(R.id.ivMerge, 3);
        sViewsWithIds.put(R.id.statView, 4);
        sViewsWithIds.put(R.id.tvAdd, 5);
    }

    public ActivityAudioMergerBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage,
            ImageView secondImage, StkRelativeLayout relativeLayout, StkRecycleView recycleView, TextView textView) {
        // Views go to the parent in the order received.
        super(bindingComponent, root, firstImage, secondImage, relativeLayout, recycleView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets 0x1 under the lock; the rebind request follows outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is false until invalidateAll runs, since the flag starts at 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id counts as set, and the value is dropped.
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
            // No view is written; clearing the flag ends the bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
