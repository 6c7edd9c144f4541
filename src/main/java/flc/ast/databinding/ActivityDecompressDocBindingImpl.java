/*
 * Concrete binding for the document decompression screen. It forwards a TabLayout, a ViewPager and
 * a title TextView to the parent, and its rebind cycle is one dirty flag with no view updates.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;

public class ActivityDecompressDocBindingImpl extends ActivityDecompressDocBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        // Three ids map to slot indexes 1 to 3 when the class loads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBack, 1);
        sViewsWithIds.put(R.id.backIv, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public ActivityDecompressDocBindingImpl(DataBindingComponent bindingComponent, View root, TabLayout tabLayout,
            ViewPager viewPager, TextView titleText) {
        super(bindingComponent, root, tabLayout, viewPager, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a pending rebind under the lock before requesting it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at 0, so this is false until invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag; the views keep whatever state the screen gives them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
