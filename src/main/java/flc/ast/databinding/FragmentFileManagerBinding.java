/*
 * Exposes the files tab's views as final fields, each set once by the constructor. These are four
 * FrameLayout tiles, the StkRelativeLayout event container and four TextView counts, which the
 * count tasks fill by reaching into this binding. The class is abstract, so a concrete subclass
 * supplies the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the files tab: the four tiles, the event container and the four counts.
 */
public abstract class FragmentFileManagerBinding extends ViewDataBinding {
    public final FrameLayout llPicVideo;
    public final FrameLayout llAudio;
    public final FrameLayout llDoc;
    public final FrameLayout llManageStorage;
    public final StkRelativeLayout statView;
    public final TextView tvPicCount;
    public final TextView tvVideoCount;
    public final TextView tvAudioCount;
    public final TextView tvDocCount;

    /**
     * Each argument is named after its field and stored as is.
     */
    public FragmentFileManagerBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout llPicVideo,
            FrameLayout llAudio, FrameLayout llDoc, FrameLayout llManageStorage, StkRelativeLayout statView,
            TextView tvPicCount, TextView tvVideoCount, TextView tvAudioCount, TextView tvDocCount) {
        // Zero observable local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.llPicVideo = llPicVideo;
        this.llAudio = llAudio;
        this.llDoc = llDoc;
        this.llManageStorage = llManageStorage;
        this.statView = statView;
        this.tvPicCount = tvPicCount;
        this.tvVideoCount = tvVideoCount;
        this.tvAudioCount = tvAudioCount;
        this.tvDocCount = tvDocCount;
    }
}
