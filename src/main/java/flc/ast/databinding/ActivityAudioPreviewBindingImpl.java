/*
 * Holds the audio preview screen's views (a SeekBar, an EditText, three ImageViews and two
 * TextViews) in a binding with no variables. The caller supplies the views. The lifecycle is one
 * dirty flag, set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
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

public class ActivityAudioPreviewBindingImpl extends ActivityAudioPreviewBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        // Seven ids map to slot indexes 1 to 7, filled once when the class loads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBack, 1);
        sViewsWithIds.put(R.id.sbProgress, 2);
        sViewsWithIds.put(R.id.ivDisc, 3);
        sViewsWithIds.put(R.id.btnStart, 4);
        sViewsWithIds.put(R.id.tvSave, 5);
        sViewsWithIds.put(R.id.etNewName, 6);
        sViewsWithIds.put(R.id.tvCurrentFormat, 7);
    }

    public ActivityAudioPreviewBindingImpl(DataBindingComponent bindingComponent, View root, SeekBar seekBar,
            EditText editText, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView firstText,
            TextView secondText) {
        // Views are forwarded unchanged, so the caller's argument order decides each parent field.
        super(bindingComponent, root, seekBar, editText, firstImage, secondImage, thirdImage, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Under the lock the flag becomes 0x1, and requestRebind then schedules the bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that writers use; the flag starts at 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id while ignoring the value.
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
