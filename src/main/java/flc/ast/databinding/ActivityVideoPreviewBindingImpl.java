/*
 * Supplies the concrete binding behind ActivityVideoPreviewBinding: the constructor forwards the
 * root, a cover image, a layout container, a title view and the video player, and one long flag
 * tracks a pending rebind. invalidateAll sets the flag and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without changing any view. sViewsWithIds maps four
 * layout ids to 1 through 4.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // For example R.id.tvDeleteVideo is stored with the value 4; a repeated key would
                // replace, not add, an entry.
                sViewsWithIds.put(R.id.ivCover, 1);
                sViewsWithIds.put(R.id.tvDelete, 2);
                sViewsWithIds.put(R.id.ivBack, 3);
                sViewsWithIds.put(R.id.tvDeleteVideo, 4);
    }

    /**
     * Leaves the flag at 0, so nothing is pending until invalidateAll runs.
     */
    public ActivityVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageCover,
            StkRelativeLayout layoutContainer, TextView textTitle, StandardGSYVideoPlayer videoPlayer) {
        super(bindingComponent, root, imageCover, layoutContainer, textTitle, videoPlayer);
    }

    /**
     * Sets 0x1 inside the monitor and requests the rebind after leaving it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * The value is dropped and true is returned for any id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable feeds the player or any other view, so clearing the flag ends the rebind.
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
