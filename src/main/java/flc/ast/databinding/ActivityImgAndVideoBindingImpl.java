/*
 * Holds the image and video screen's views (thirteen in all, among them two StkRelativeLayouts, a
 * StkRecycleView and six TextViews) in a binding with no variables. The caller supplies the views.
 * After construction the only state is a dirty flag: invalidateAll sets it before scheduling a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without updating any view.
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

public class ActivityImgAndVideoBindingImpl extends ActivityImgAndVideoBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        // Thirteen ids map to slot indexes 1 to 13, built once when the class loads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAllSelect, 1);
        sViewsWithIds.put(R.id.rlImgVideoEvent, 2);
        sViewsWithIds.put(R.id.tvImgVideoTitle, 3);
        sViewsWithIds.put(R.id.ivSelectMode, 4);
        sViewsWithIds.put(R.id.rlSelectBar, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.tvAllSelect, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.rvImgVideo, 9);
        sViewsWithIds.put(R.id.tvImgVideoHint, 10);
        sViewsWithIds.put(R.id.llSelectBar, 11);
        sViewsWithIds.put(R.id.tvSelectCount, 12);
        sViewsWithIds.put(R.id.ivDeleteSelected, 13);
    }

    public ActivityImgAndVideoBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage,
            StkLinearLayout linearLayout, StkRelativeLayout firstStkLayout, RelativeLayout relativeLayout,
            StkRelativeLayout secondStkLayout, StkRecycleView recycleView, TextView firstText, TextView secondText,
            TextView thirdText, ImageView secondImage, TextView fourthText, TextView fifthText, TextView sixthText) {
        // Views are forwarded unchanged, so the two StkRelativeLayouts and six TextViews are
        // matched to parent fields only by position.
        super(bindingComponent, root, firstImage, linearLayout, firstStkLayout, relativeLayout, secondStkLayout,
                recycleView, firstText, secondText, thirdText, secondImage, fourthText, fifthText, sixthText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writing 0x1 under the lock marks a pending rebind; requestRebind is called once
                // the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at 0, so this is false until invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id; the value is not kept.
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
            // Resets the flag to 0 and does nothing else.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
