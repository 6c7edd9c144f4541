/*
 * Holds the audio extraction screen's views, including a ScrollClipVideoTrackView and a VideoView,
 * in a binding with no variables. The constructor forwards views the caller has already located.
 * After that the only state is a dirty flag, which invalidateAll sets, hasPendingBindings reads
 * and executeBindings clears.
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

public class ActivityAudioExtractBindingImpl extends ActivityAudioExtractBinding {

    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indexes
    static {
        // Ten ids map to slot indexes 1 to 10, filled once when the class loads.
        sViewsWithIds = new SparseIntArray();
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

    public ActivityAudioExtractBindingImpl(DataBindingComponent bindingComponent, View root,
            ScrollClipVideoTrackView trackView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            LinearLayout linearLayout, TextView firstText, TextView secondText, VideoView videoView) {
        // Views are passed through in the same order, so the caller decides which ImageView or
        // TextView fills each parent field.
        super(bindingComponent, root, trackView, firstImage, secondImage, thirdImage, linearLayout, firstText,
                secondText, videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock, and the rebind is requested outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at 0 here, so this is false until invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is reported as set, and the value is discarded.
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
            // Clearing the flag is the whole bind step; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
