/*
 * Builds the audio list screen's binding from an inflated root. mapBindings locates the views, the
 * private constructor casts each slot to its widget type and passes it to the parent, and then the
 * root is tagged and a first rebind is forced. The layout binds no variables or observables, so
 * the dirty flag is the only state, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioBindingImpl extends ActivityAudioBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        // Slots 1 to 12 come from these ids; slot 0 holds the root layout, which is cast below to
        // StkLinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAllSelect, 1);
        sViewsWithIds.put(R.id.tvAudioBack, 2);
        sViewsWithIds.put(R.id.tvManager, 3);
        sViewsWithIds.put(R.id.rlSelectBar, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvAllSelect, 6);
        sViewsWithIds.put(R.id.rlAudioEvent, 7);
        sViewsWithIds.put(R.id.rvAudio, 8);
        sViewsWithIds.put(R.id.tvAudioEmpty, 9);
        sViewsWithIds.put(R.id.llDeleteBar, 10);
        sViewsWithIds.put(R.id.tvSelectCount, 11);
        sViewsWithIds.put(R.id.tvDelete, 12);
    }

    public ActivityAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 13 covers indexes 0 through 12: the root plus the twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: for example, slot 3 goes
        // first as an ImageView and slot 1 goes fifth as a StkRelativeLayout.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (StkLinearLayout) bindings[10]
            , (StkRelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (StkRelativeLayout) bindings[1]
            , (StkRecycleView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, and setRootTag then attaches this binding to the root
        // before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits are set with 0x1 under the lock; requestRebind runs after
                // the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts with all bits set, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, and the value is ignored.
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
            // Only the flag is cleared; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
