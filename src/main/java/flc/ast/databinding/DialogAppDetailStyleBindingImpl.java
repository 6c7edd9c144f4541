/*
 * Supplies the concrete binding behind DialogAppDetailStyleBinding: the constructor passes an
 * image view, a RoundImageView, four linear layouts and five text views to the superclass. A
 * single long flag carries the rebind state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings resets it to 0 without updating any view.
 * sViewsWithIds maps eleven layout ids to the numbers 1 through 11, built once when the class
 * loads.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;

public class DialogAppDetailStyleBindingImpl extends DialogAppDetailStyleBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                // Each put keys a layout id to its number, for example R.id.llInstall to 10;
                // SparseIntArray.put overwrites a repeated key, so each id is listed once.
                sViewsWithIds.put(R.id.ivAppIcon, 1);
                sViewsWithIds.put(R.id.tvAppName, 2);
                sViewsWithIds.put(R.id.llCollection, 3);
                sViewsWithIds.put(R.id.tvCopyCodeName, 4);
                sViewsWithIds.put(R.id.tvAppSize, 5);
                sViewsWithIds.put(R.id.tvAppTime, 6);
                sViewsWithIds.put(R.id.tvCopyFilePath, 7);
                sViewsWithIds.put(R.id.llUnInstall, 8);
                sViewsWithIds.put(R.id.llShare, 9);
                sViewsWithIds.put(R.id.llInstall, 10);
                sViewsWithIds.put(R.id.llOutPut, 11);
    }

    /**
     * Forwards all arguments in order and leaves the flag at its default of 0.
     */
    public DialogAppDetailStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            RoundImageView roundImageView, LinearLayout linearLayout, LinearLayout linearLayout2,
            LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, imageView, roundImageView, linearLayout, linearLayout2, linearLayout3,
                linearLayout4, textView, textView2, textView3, textView4, textView5);
    }

    /**
     * Only bit 0x1 is used; the rebind is requested after the monitor is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same monitor as the writers, so any non-zero value is reported as
     * pending.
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
     * Ignores the arguments and returns true for every id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, so only invalidateAll can mark the dialog's binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expression depends on a variable, so the rebind amounts to resetting the flag, after
     * which hasPendingBindings is false.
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
