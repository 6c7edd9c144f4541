/*
 * Supplies the concrete binding behind DialogAudioSuccessStyleBinding: the constructor forwards
 * the root and one text view, and a long flag tracks a pending rebind. invalidateAll sets the flag
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * changing the text. sViewsWithIds holds one entry.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogAudioSuccessStyleBindingImpl extends DialogAudioSuccessStyleBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // The only entry: R.id.tvSuccessMsg maps to 1.
                sViewsWithIds.put(R.id.tvSuccessMsg, 1);
    }

    /**
     * The flag keeps its default of 0, so nothing is pending after construction.
     */
    public DialogAudioSuccessStyleBindingImpl(DataBindingComponent bindingComponent, View root, TextView textMessage) {
        super(bindingComponent, root, textMessage);
    }

    /**
     * Sets 0x1 under the lock, then schedules the rebind outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
     * Stores nothing and returns true for any id.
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
     * Clearing the flag is the whole rebind here.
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
