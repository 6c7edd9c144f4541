/*
 * Concrete binding for a fragment layout that passes two frame layouts, an event container and six
 * text views to its parent unchanged. Ten layout ids map to indices 1 to 10 in the static block.
 * With no variables bound, its only state is the dirty flag: invalidateAll sets it to 1 and
 * requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings resets
 * it to 0 without updating any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkEvent5Container;

public class FragmentCompressBindingImpl extends FragmentCompressBinding  {

    // layout view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;

    /**
     * Guarded by this object's lock in every method that touches it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_zip, 1);
        sViewsWithIds.put(R.id.tvZipCount, 2);
        sViewsWithIds.put(R.id.cl_unzip, 3);
        sViewsWithIds.put(R.id.tvUnzipCount, 4);
        sViewsWithIds.put(R.id.ll_compress_video, 5);
        sViewsWithIds.put(R.id.ll_audio_format, 6);
        sViewsWithIds.put(R.id.ll_audio_merge, 7);
        sViewsWithIds.put(R.id.ll_video_convert, 8);
        sViewsWithIds.put(R.id.ll_video_trim, 9);
        sViewsWithIds.put(R.id.statView, 10);
    }


    public FragmentCompressBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, FrameLayout frameLayout1, StkEvent5Container eventContainer, TextView textView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, root, frameLayout, frameLayout1, eventContainer, textView, textView1, textView2, textView3, textView4, textView5, textView6);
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
        // Accepts any variable id by returning true, but keeps no reference to the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind; after it, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
