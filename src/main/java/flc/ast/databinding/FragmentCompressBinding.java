/*
 * Exposes the tools tab's views as final fields, each set once by the constructor. These are the
 * two document cards, the two count labels, the five media tiles and the event container. The
 * class is abstract, so a concrete subclass supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;

/**
 * Binding of fragment_compress (the tools tab): the two document cards, the two folder counts, the
 * five media tiles and the event container.
 */
public abstract class FragmentCompressBinding extends ViewDataBinding {
    public final FrameLayout llCompressDoc;
    public final FrameLayout llDecompressDoc;
    public final StkEvent5Container statView;
    public final TextView tvZipCount;
    public final TextView tvUnzipCount;
    /**
     * The five media tiles are TextViews despite their ll prefix, so each one is a single
     * clickable label.
     */
    public final TextView llCompressVideo;
    public final TextView llAudioFormat;
    public final TextView llAudioMerge;
    public final TextView llVideoConvert;
    public final TextView llVideoTrim;

    /**
     * textView and textView1 go to the zip and unzip counts. textView2 through textView6 go in
     * order to compress-video, audio-format, audio-merge, video-convert and video-trim.
     */
    public FragmentCompressBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frameLayout,
            FrameLayout frameLayout1, StkEvent5Container eventContainer, TextView textView, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // Zero means no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.llCompressDoc = frameLayout;
        this.llDecompressDoc = frameLayout1;
        this.statView = eventContainer;
        this.tvZipCount = textView;
        this.tvUnzipCount = textView1;
        this.llCompressVideo = textView2;
        this.llAudioFormat = textView3;
        this.llAudioMerge = textView4;
        this.llVideoConvert = textView5;
        this.llVideoTrim = textView6;
    }
}
