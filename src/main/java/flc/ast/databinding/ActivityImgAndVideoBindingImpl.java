package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with no variables over thirteen id-bearing views; it only tracks whether a rebind is
 * pending.
 */
public class ActivityImgAndVideoBindingImpl extends ActivityImgAndVideoBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds = new SparseIntArray();
        // View id to slot in the bindings array; slot 0 is the root, so these take slots 1 to 13.
        sViewsWithIds.put(2131363252, 1);
        sViewsWithIds.put(2131363523, 2);
        sViewsWithIds.put(2131363524, 3);
        sViewsWithIds.put(2131362338, 4);
        sViewsWithIds.put(2131363250, 5);
        sViewsWithIds.put(2131363484, 6);
        sViewsWithIds.put(2131363549, 7);
        sViewsWithIds.put(2131363254, 8);
        sViewsWithIds.put(2131363274, 9);
        sViewsWithIds.put(2131363527, 10);
        sViewsWithIds.put(2131363081, 11);
        sViewsWithIds.put(2131363550, 12);
        sViewsWithIds.put(2131363525, 13);
    }

    public ActivityImgAndVideoBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage,
            StkLinearLayout linearLayout, StkRelativeLayout firstStkLayout, RelativeLayout relativeLayout,
            StkRelativeLayout secondStkLayout, StkRecycleView recycleView, TextView firstText, TextView secondText,
            TextView thirdText, ImageView secondImage, TextView fourthText, TextView fifthText, TextView sixthText) {
        // Arguments go to the base constructor in its parameter order; the flag starts at 0, so no
        // pass is pending until invalidateAll.
        super(bindingComponent, root, firstImage, linearLayout, firstStkLayout, relativeLayout, secondStkLayout,
                recycleView, firstText, secondText, thirdText, secondImage, fourthText, fifthText, sixthText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the whole layout dirty; writing it under the lock keeps it in step
                // with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called after the flag is set, so the requested pass finds work pending.
        requestRebind();
    }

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
     * Any variable id is accepted and reported as set, though the value is not kept.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No bound values, so a pass only resets the flag and hasPendingBindings turns false.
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
