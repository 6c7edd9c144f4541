/*
 * Supplies the concrete binding behind ActivitySelFileBinding: a list view and two text views are
 * passed to the superclass, and one long flag says whether a rebind is pending. invalidateAll sets
 * it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it with no
 * view updates. sViewsWithIds maps three layout ids to 1 through 3.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelFileBindingImpl extends ActivitySelFileBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // R.id.rvSelFile gets 1, R.id.tvSelFileBack 2 and R.id.tvSelFileEmpty 3.
                sViewsWithIds.put(R.id.rvSelFile, 1);
                sViewsWithIds.put(R.id.tvSelFileBack, 2);
                sViewsWithIds.put(R.id.tvSelFileEmpty, 3);
    }

    public ActivitySelFileBindingImpl(DataBindingComponent bindingComponent, View root, StkRecycleView recycleView,
            TextView textView, TextView textView2) {
        super(bindingComponent, root, recycleView, textView, textView2);
    }

    /**
     * Writes the flag inside the monitor and requests the rebind only after releasing it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Shares the monitor with the writers, so the long is read whole.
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
     * Discards the value and returns true whatever the id.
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
     * With nothing bound, clearing the flag completes the rebind.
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
