/*
 * Holds the document list screen's views, including a RelativeLayout, a StkRecycleView, two
 * ImageViews and five TextViews, in a binding with no variables. The constructor forwards views
 * the caller has already located. After that the only state is a dirty flag, set by invalidateAll
 * and cleared by executeBindings without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityDocBindingImpl extends ActivityDocBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        // Eleven ids map to slot indexes 1 to 11, built once when the class loads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAllSelect, 1);
        sViewsWithIds.put(R.id.ivDocBack, 2);
        sViewsWithIds.put(R.id.manageLL, 3);
        sViewsWithIds.put(R.id.rlSelectBar, 4);
        sViewsWithIds.put(R.id.cancelLL, 5);
        sViewsWithIds.put(R.id.tvAllSelect, 6);
        sViewsWithIds.put(R.id.tvSelectAll, 7);
        sViewsWithIds.put(R.id.deleteLLss, 8);
        sViewsWithIds.put(R.id.llDeleteBar, 9);
        sViewsWithIds.put(R.id.tvSelectCount, 10);
        sViewsWithIds.put(R.id.tvDelete, 11);
    }

    public ActivityDocBindingImpl(DataBindingComponent bindingComponent, View root, StkLinearLayout linearLayout,
            RelativeLayout relativeLayout, StkRelativeLayout stkRelativeLayout, StkRecycleView recycleView,
            ImageView firstImage, TextView firstText, TextView secondText, ImageView secondImage, TextView thirdText,
            TextView fourthText, TextView fifthText) {
        // Thirteen views pass through unchanged. Several share the TextView type, so a wrong
        // argument order still compiles but fills the wrong field.
        super(bindingComponent, root, linearLayout, relativeLayout, stkRelativeLayout, recycleView, firstImage,
                firstText, secondText, secondImage, thirdText, fourthText, fifthText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is false until invalidateAll runs, as the flag starts at 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted, and the value is ignored.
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
            // Clearing the flag is the whole bind step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
