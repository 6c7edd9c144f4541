/*
 * Supplies the concrete binding behind ActivityVideoClipsBinding: the constructor passes a track
 * view, three image views, a linear layout, a relative layout, two text views and a video view up
 * to the superclass. A single long flag carries the rebind state: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without changing
 * any view. sViewsWithIds maps ten layout ids to the numbers 1 through 10, filled once when the
 * class loads.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoClipsBindingImpl extends ActivityVideoClipsBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // Each id is a key and its number the value, for example R.id.ivStartSplit maps to
                // 10; SparseIntArray.put overwrites on a repeated key, so each id appears once.
                sViewsWithIds.put(R.id.trackView, 1);
                sViewsWithIds.put(R.id.ivTitleBack, 2);
                sViewsWithIds.put(R.id.ivBack, 3);
                sViewsWithIds.put(R.id.ivPlayVideo, 4);
                sViewsWithIds.put(R.id.tvCodeRate, 5);
                sViewsWithIds.put(R.id.ivDisc, 6);
                sViewsWithIds.put(R.id.tvVideoTime, 7);
                sViewsWithIds.put(R.id.rvApp, 8);
                sViewsWithIds.put(R.id.ivVideoBig, 9);
                sViewsWithIds.put(R.id.ivStartSplit, 10);
    }

    /**
     * Forwards every argument unchanged; the flag stays at its default of 0.
     */
    public ActivityVideoClipsBindingImpl(DataBindingComponent bindingComponent, View root,
            ScrollClipVideoTrackView trackView, ImageView imageView, ImageView imageView2, ImageView imageView3,
            LinearLayout linearLayout, StkRelativeLayout stkRelativeLayout, TextView textView, TextView textView2,
            VideoView videoView) {
        super(bindingComponent, root, trackView, imageView, imageView2, imageView3, linearLayout, stkRelativeLayout,
                textView, textView2, videoView);
    }

    /**
     * Only bit 0x1 is ever set; requestRebind is called outside the synchronized block.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag counts as pending, and the read is guarded by the same monitor as the
     * writes.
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
     * Keeps nothing and answers true for every variable id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never reports a field change, so only invalidateAll makes this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expression depends on a variable, so resetting the flag is the entire rebind, after which
     * hasPendingBindings is false again.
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
