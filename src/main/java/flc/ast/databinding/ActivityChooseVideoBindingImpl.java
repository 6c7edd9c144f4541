/*
 * Concrete binding for the video chooser screen. It passes a StkRecycleView and three TextViews to
 * the parent and keeps one dirty flag for the rebind cycle, which invalidateAll sets and
 * executeBindings clears without updating any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityChooseVideoBindingImpl extends ActivityChooseVideoBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        // Four ids map to slot indexes 1 to 4 when the class loads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBack, 1);
        sViewsWithIds.put(R.id.firstText, 2);
        sViewsWithIds.put(R.id.btnReturn, 3);
        sViewsWithIds.put(R.id.btnSure, 4);
    }

    public ActivityChooseVideoBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRecycleView recyclerView, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, recyclerView, firstText, secondText, thirdText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 stays set until executeBindings runs, so hasPendingBindings returns true in
                // the meantime.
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because with zero tracked fields the parent has no observable to report.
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
