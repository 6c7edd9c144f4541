package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with no variables. The dirty flag only marks a requested rebind, and executeBindings
 * updates no view.
 */
public class FragmentFileManagerBindingImpl extends FragmentFileManagerBinding  {

    // layout view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;

    /**
     * 0 when idle and 1 after invalidateAll. Guarded by this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Nine entries with indices 1 to 9: four frame layouts, one StkRelativeLayout and four
        // text views.
        sViewsWithIds.put(2131362143, 1);
        sViewsWithIds.put(2131363539, 2);
        sViewsWithIds.put(2131362145, 3);
        sViewsWithIds.put(2131363563, 4);
        sViewsWithIds.put(2131362134, 5);
        sViewsWithIds.put(2131363480, 6);
        sViewsWithIds.put(2131362140, 7);
        sViewsWithIds.put(2131363503, 8);
        // This id sits at index 3 in FragmentCompress2BindingImpl and index 10 in
        // FragmentCompressBindingImpl.
        sViewsWithIds.put(2131363255, 9);
    }


    public FragmentFileManagerBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3, StkRelativeLayout relativeLayout, TextView textView, TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, frameLayout, frameLayout1, frameLayout2, frameLayout3, relativeLayout, textView, textView1, textView2, textView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        // Called outside the lock, so scheduling a rebind never holds it.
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
