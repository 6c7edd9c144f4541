/*
 * Supplies the concrete binding behind ActivityPicPreviewBinding: the constructor forwards the
 * root and four views, and a single long flag tracks a pending rebind. invalidateAll sets the flag
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * changing any view. sViewsWithIds maps four layout ids to 1 through 4 once at class load.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicPreviewBindingImpl extends ActivityPicPreviewBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // For example R.id.ivBack is stored under the value 3; repeated keys would
                // overwrite, not add.
                sViewsWithIds.put(R.id.ivCover, 1);
                sViewsWithIds.put(R.id.tvDelete, 2);
                sViewsWithIds.put(R.id.ivBack, 3);
                sViewsWithIds.put(R.id.ivPicture, 4);
    }

    /**
     * The flag is left at 0, so nothing is pending until invalidateAll is called.
     */
    public ActivityPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imagePrimary,
            ImageView imageSecondary, StkRelativeLayout layoutRoot, TextView titleText) {
        super(bindingComponent, root, imagePrimary, imageSecondary, layoutRoot, titleText);
    }

    /**
     * Sets 0x1 under the monitor, then schedules the rebind outside it.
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
     * Returns true for any id without keeping the value.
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
     * Resetting to 0 is all a rebind does here, because no variable feeds any view.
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
