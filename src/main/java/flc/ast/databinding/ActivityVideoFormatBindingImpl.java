/*
 * Supplies the concrete binding behind ActivityVideoFormatBinding: the constructor passes an edit
 * text, two image views, a relative layout, six text views and a video view to the superclass. One
 * long flag holds the rebind state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view, since no
 * variable is stored. sViewsWithIds maps thirteen layout ids to the numbers 1 through 13, filled
 * once at class load.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // Keys are layout ids and values their numbers, for example R.id.etNewName maps to
                // 9; because put overwrites on a repeated key, the ids must stay distinct.
                sViewsWithIds.put(R.id.trackView, 1);
                sViewsWithIds.put(R.id.ivTitleBack, 2);
                sViewsWithIds.put(R.id.ivBack, 3);
                sViewsWithIds.put(R.id.ivPlayVideo, 4);
                sViewsWithIds.put(R.id.tvCodeRate, 5);
                sViewsWithIds.put(R.id.ivDisc, 6);
                sViewsWithIds.put(R.id.tvVideoTime, 7);
                sViewsWithIds.put(R.id.tvFormat, 8);
                sViewsWithIds.put(R.id.etNewName, 9);
                sViewsWithIds.put(R.id.tvFrameRate, 10);
                sViewsWithIds.put(R.id.tvResolution, 11);
                sViewsWithIds.put(R.id.ivAddConvert, 12);
                sViewsWithIds.put(R.id.tvCurrentFormat, 13);
    }

    /**
     * Pure pass-through in argument order; no bindings are pending right after construction
     * because the flag starts at 0.
     */
    public ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText,
            ImageView imageView, ImageView imageView2, StkRelativeLayout stkRelativeLayout, TextView textView,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            VideoView videoView) {
        super(bindingComponent, root, editText, imageView, imageView2, stkRelativeLayout, textView, textView2,
                textView3, textView4, textView5, textView6, videoView);
    }

    /**
     * The flag is set under the lock, and the rebind is scheduled after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The read and both writes share one monitor, so the long is never seen half-written.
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
     * Returns true for every id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields, so this always answers false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is all a rebind does; no view value is computed here.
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
