/*
 * Supplies the concrete binding behind DialogDocDetailStyleBinding: the constructor passes two
 * image views, a StkLinearLayout and five text views to the superclass. A single long flag holds
 * the rebind state: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without updating any view. sViewsWithIds maps eight layout ids to
 * the numbers 1 through 8, filled once at class load.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;

public class DialogDocDetailStyleBindingImpl extends DialogDocDetailStyleBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // Ids are keys and numbers are values, for example R.id.tvDel maps to 8; a
                // repeated key would overwrite its earlier value.
                sViewsWithIds.put(R.id.ivAppIcon, 1);
                sViewsWithIds.put(R.id.tvAppName, 2);
                sViewsWithIds.put(R.id.tvCopyCodeName, 3);
                sViewsWithIds.put(R.id.tvAppSize, 4);
                sViewsWithIds.put(R.id.tvAppTime, 5);
                sViewsWithIds.put(R.id.tvCopyFilePath, 6);
                sViewsWithIds.put(R.id.llOutPut, 7);
                sViewsWithIds.put(R.id.tvDel, 8);
    }

    /**
     * Pure pass-through; with the flag at 0, hasPendingBindings is false until invalidateAll.
     */
    public DialogDocDetailStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            ImageView imageView2, StkLinearLayout stkLinearLayout, TextView textView, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, imageView, imageView2, stkLinearLayout, textView, textView2, textView3,
                textView4, textView5);
    }

    /**
     * Uses only bit 0x1, and requests the rebind after the synchronized block ends.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag means pending; the read is guarded by the same monitor as the writes.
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
     * The value is ignored and true returned whatever the id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never signals a field change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view value is computed, so the rebind consists of resetting the flag.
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
