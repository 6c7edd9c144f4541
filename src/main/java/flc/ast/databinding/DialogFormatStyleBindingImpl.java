/*
 * Supplies the concrete binding behind DialogFormatStyleBinding: a list view and a text view are
 * forwarded to the superclass, and one long flag tracks a pending rebind. invalidateAll sets the
 * flag and requests a rebind, hasPendingBindings reports it, and executeBindings clears it with no
 * view updates. sViewsWithIds maps two layout ids to 1 and 2.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class DialogFormatStyleBindingImpl extends DialogFormatStyleBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // R.id.tab_text gets 1 and R.id.btnReturn gets 2.
                sViewsWithIds.put(R.id.tab_text, 1);
                sViewsWithIds.put(R.id.btnReturn, 2);
    }

    /**
     * Forwards both views unchanged; the flag keeps its default of 0.
     */
    public DialogFormatStyleBindingImpl(DataBindingComponent bindingComponent, View root, StkRecycleView recycleView,
            TextView textView) {
        super(bindingComponent, root, recycleView, textView);
    }

    /**
     * The flag is written under the lock and the rebind scheduled after it is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag reports pending, read under the writers' monitor.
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
     * Returns true for any id and stores nothing.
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
     * No expression depends on a variable, so resetting the flag is the whole rebind.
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
