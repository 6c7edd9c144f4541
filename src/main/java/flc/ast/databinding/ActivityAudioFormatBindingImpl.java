/*
 * Holds the audio format screen's views, among them a SeekBar, an EditText and two StkTextViews,
 * in a binding that declares no variables. Callers construct it with views already found. The
 * rebind cycle is one dirty flag: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioFormatBindingImpl extends ActivityAudioFormatBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        // Ten ids map to slot indexes 1 to 10, built once when the class loads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBack, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.etNewName, 3);
        sViewsWithIds.put(R.id.sbProgress, 4);
        sViewsWithIds.put(R.id.ivDisc, 5);
        sViewsWithIds.put(R.id.btnStart, 6);
        sViewsWithIds.put(R.id.tvSave, 7);
        sViewsWithIds.put(R.id.tvTarget, 8);
        sViewsWithIds.put(R.id.tvPlayTime, 9);
        sViewsWithIds.put(R.id.tvCurrentFormat, 10);
    }

    public ActivityAudioFormatBindingImpl(DataBindingComponent bindingComponent, View root, SeekBar seekBar,
            EditText editText, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            StkRelativeLayout relativeLayout, TextView firstText, StkTextView firstStkText, TextView secondText,
            StkTextView secondStkText) {
        // Arguments are forwarded unchanged, so swapping the two StkTextView or the two TextView
        // arguments would swap which parent field each one fills.
        super(bindingComponent, root, seekBar, editText, firstImage, secondImage, thirdImage, relativeLayout,
                firstText, firstStkText, secondText, secondStkText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a pending rebind until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is 0 after construction, so no rebind is reported until invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    public long mDirtyFlags;
}
