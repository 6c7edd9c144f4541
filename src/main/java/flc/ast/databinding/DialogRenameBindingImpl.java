/*
 * Concrete dialog binding with no variables. It maps three layout ids to indices 1 to 3. Its dirty
 * flag is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, which
 * updates no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogRenameBindingImpl extends DialogRenameBinding  {

    // layout view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;

    /**
     * 1 means a rebind is pending and 0 means none; guarded by this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etRename, 1);
        sViewsWithIds.put(R.id.ivRenameConfirm, 2);
        sViewsWithIds.put(R.id.ivRenameCancel, 3);
    }


    public DialogRenameBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText, ImageView confirmButton, ImageView cancelButton) {
        super(bindingComponent, root, editText, confirmButton, cancelButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and value without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
