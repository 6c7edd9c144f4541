/*
 * Supplies the concrete binding behind DialogDeleteStyleBinding: two image views and a text view
 * are forwarded to the superclass, and a long flag records whether a rebind is pending.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it with no view updates. sViewsWithIds maps three layout ids to 1 through
 * 3.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogDeleteStyleBindingImpl extends DialogDeleteStyleBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // R.id.ivDeleteCancel gets 1, R.id.ivDeleteConfirm 2 and R.id.tvDeleteHint 3.
                sViewsWithIds.put(R.id.ivDeleteCancel, 1);
                sViewsWithIds.put(R.id.ivDeleteConfirm, 2);
                sViewsWithIds.put(R.id.tvDeleteHint, 3);
    }

    /**
     * Forwards the views unchanged; the flag starts at 0.
     */
    public DialogDeleteStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            ImageView imageView2, TextView textView) {
        super(bindingComponent, root, imageView, imageView2, textView);
    }

    /**
     * The write happens inside the monitor, and requestRebind is called after it is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Shares the writers' monitor, so the long value is read consistently.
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
     * Returns true for every id and keeps nothing.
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
     * No view depends on a variable, so resetting the flag finishes the rebind.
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
