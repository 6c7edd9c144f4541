/*
 * Concrete binding with no variables. It maps four layout ids to indices 1 to 4 and forwards its
 * views to the parent. invalidateAll marks it dirty and requests a rebind, and executeBindings
 * only clears that mark.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentDecompressBindingImpl extends FragmentDecompressBinding  {

    // layout view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;

    /**
     * 1 after invalidateAll and 0 after executeBindings. hasPendingBindings returns true exactly
     * when it is nonzero.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCompapp, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.statView, 3);
        sViewsWithIds.put(R.id.tvNoFile, 4);
    }


    public FragmentDecompressBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView, StkRelativeLayout relativeLayout, StkRecycleView recycleView, TextView textView) {
        super(bindingComponent, root, imageView, relativeLayout, recycleView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Written under the lock, so a concurrent executeBindings cannot interleave with
                // the update.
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
        // True for every variable id; the value is discarded.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports that no rebind is needed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
