/*
 * Concrete binding for a dialog layout that holds views and binds no variables. A static table
 * maps eight layout ids to indices, and the constructor hands the views to the parent class
 * unchanged. A single dirty flag ties the methods together: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;

public class DialogOutPutDetailStyleBindingImpl extends DialogOutPutDetailStyleBinding  {

    // layout view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;

    /**
     * Dirty state: 1 after invalidateAll, 0 after executeBindings. Every read and write happens
     * under this object's lock.
     */
    public long mDirtyFlags;

    static {
        // Indices run 1 through 8, one per id, in put order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAppIcon, 1);
        sViewsWithIds.put(R.id.tvAppName, 2);
        sViewsWithIds.put(R.id.tvCopyCodeName, 3);
        sViewsWithIds.put(R.id.tvAppSize, 4);
        sViewsWithIds.put(R.id.tvAppTime, 5);
        sViewsWithIds.put(R.id.tvCopyFilePath, 6);
        sViewsWithIds.put(R.id.llRecordUnInstall, 7);
        sViewsWithIds.put(R.id.llOutPut, 8);
    }


    public DialogOutPutDetailStyleBindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout1, TextView textView, TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, root, imageView, linearLayout, linearLayout1, textView, textView1, textView2, textView3, textView4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the lock is not held while the rebind is
        // scheduled.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
