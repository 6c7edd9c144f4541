/*
 * Holds the views of an APK file list screen in a binding with no variables, so its rebind cycle
 * comes down to one dirty flag. invalidateAll sets the flag and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityApkFileListBindingImpl extends ActivityApkFileListBinding {

    /**
     * Built once when the class loads: keys are R.id values, and values are binding slot indexes 1
     * to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivTitleBack, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.btnReturn, 5);
        sViewsWithIds.put(R.id.btnSure, 6);
    }

    public ActivityApkFileListBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText,
            ImageView imageView, StkRelativeLayout relativeLayout, StkRecycleView recycleView, TextView firstText,
            TextView secondText) {
        // Views pass through unchanged, so callers must supply them in the parent's parameter
        // order.
        super(bindingComponent, root, editText, imageView, relativeLayout, recycleView, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is written under the lock and stays set until executeBindings runs;
                // requestRebind is called only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag has no initializer and starts at 0, so this stays false until invalidateAll
            // runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
