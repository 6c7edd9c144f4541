/*
 * Supplies the concrete binding behind DialogEditStyleBinding: the constructor forwards the root
 * and four linear layouts, and a long flag tracks whether a rebind is pending. invalidateAll sets
 * it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * touching any layout. sViewsWithIds maps eight layout ids to the numbers 1 through 8, built once
 * at class load.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogEditStyleBindingImpl extends DialogEditStyleBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // Each id is stored with its number, for example R.id.llEditOptionC with 5;
                // SparseIntArray.put would overwrite a repeated key.
                sViewsWithIds.put(R.id.llUnInstall, 1);
                sViewsWithIds.put(R.id.tvEditOptionB, 2);
                sViewsWithIds.put(R.id.llShare, 3);
                sViewsWithIds.put(R.id.tvEditOptionD, 4);
                sViewsWithIds.put(R.id.llEditOptionC, 5);
                sViewsWithIds.put(R.id.tvEditOptionC, 6);
                sViewsWithIds.put(R.id.llOutPut, 7);
                sViewsWithIds.put(R.id.tvDel, 8);
    }

    /**
     * Passes the four layouts up in order; the flag starts at 0.
     */
    public DialogEditStyleBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout layoutFirst,
            LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFourth) {
        super(bindingComponent, root, layoutFirst, layoutSecond, layoutThird, layoutFourth);
    }

    /**
     * Sets 0x1 inside the monitor, then requests the rebind outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock as the writes, so a non-zero value is reliably seen as pending.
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
     * Discards the value and returns true for every id.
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
     * With no variables bound, clearing the flag completes the rebind.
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
