package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with no variables over twelve id-bearing views; its only state is the dirty flag.
 */
public class ActivityFileCollectBindingImpl extends ActivityFileCollectBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds = new SparseIntArray();
        // View id to slot in the bindings array; slot 0 is the root, so these take slots 1 to 12.
        sViewsWithIds.put(2131363252, 1);
        sViewsWithIds.put(2131363481, 2);
        sViewsWithIds.put(2131362326, 3);
        sViewsWithIds.put(2131362144, 4);
        sViewsWithIds.put(2131363484, 5);
        sViewsWithIds.put(2131363549, 6);
        sViewsWithIds.put(2131363254, 7);
        sViewsWithIds.put(2131363275, 8);
        sViewsWithIds.put(2131363536, 9);
        sViewsWithIds.put(2131363078, 10);
        sViewsWithIds.put(2131363485, 11);
        sViewsWithIds.put(2131362321, 12);
    }

    public ActivityFileCollectBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
            ImageView firstImage, ImageView secondImage, LinearLayout linearLayout,
            StkRelativeLayout stkRelativeLayout, RelativeLayout relativeLayout, StkRecycleView recycleView,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        // Arguments are forwarded in the base constructor's parameter order; the flag starts at 0,
        // so nothing is pending until invalidateAll.
        super(bindingComponent, root, frameLayout, firstImage, secondImage, linearLayout, stkRelativeLayout,
                relativeLayout, recycleView, firstText, secondText, thirdText, fourthText, fifthText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the flag is set under the lock, so the scheduled pass sees pending work.
        requestRebind();
    }

    /**
     * True while any flag bit is set; only this binding's own flag is checked.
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
     * Reports any variable id as set, but the value is dropped.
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
     * Nothing to bind; the pass only clears the flag, after which hasPendingBindings returns
     * false.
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
