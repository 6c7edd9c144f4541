/*
 * Concrete binding for a fragment layout that forwards four frame layouts, a relative-layout
 * container and four text views to its parent. Nine layout ids map to indices 1 to 9 in the static
 * block. No variables are bound: invalidateAll sets the dirty flag to 1 and requests a rebind,
 * hasPendingBindings tests it for nonzero, and executeBindings sets it back to 0 without updating
 * any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentFileManagerBindingImpl extends FragmentFileManagerBinding  {

    // layout view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-rebind flag, read and written only inside synchronized blocks on this object.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_pic_video, 1);
        sViewsWithIds.put(R.id.tvPicCount, 2);
        sViewsWithIds.put(R.id.tvVideoCount, 3);
        sViewsWithIds.put(R.id.ll_audio, 4);
        sViewsWithIds.put(R.id.tvAudioCount, 5);
        sViewsWithIds.put(R.id.ll_doc, 6);
        sViewsWithIds.put(R.id.tvDocCount, 7);
        sViewsWithIds.put(R.id.ll_manage_storage, 8);
        sViewsWithIds.put(R.id.statView, 9);
    }


    public FragmentFileManagerBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3, StkRelativeLayout relativeLayout, TextView textView, TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, frameLayout, frameLayout1, frameLayout2, frameLayout3, relativeLayout, textView, textView1, textView2, textView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        // Called after leaving the synchronized block, so the lock is not held while the rebind is
        // requested.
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
        // Returns false for any field, because nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
