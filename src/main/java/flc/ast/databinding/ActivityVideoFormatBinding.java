/*
 * Gathers the format-conversion screen's views into final public fields, each set once by the
 * constructor. These are the new-name input, the player with its play control, the add-convert
 * control, the back control and four text rows for the video's properties. The class is abstract,
 * so a concrete subclass supplies the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of activity_video_format (VideoFormatActivity).
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
    public final EditText etNewName;
    public final ImageView ivPlayVideo;
    public final ImageView ivAddConvert;
    public final StkRelativeLayout event1Container;
    /**
     * A TextView despite the iv prefix.
     */
    public final TextView ivBack;
    public final TextView tvCodeRate;
    public final TextView tvVideoTime;
    public final TextView tvFormat;
    public final TextView tvFrameRate;
    public final TextView tvResolution;
    public final VideoView videoView;

    /**
     * The six TextViews map in argument order to ivBack, tvCodeRate, tvVideoTime, tvFormat,
     * tvFrameRate and tvResolution. The first ImageView is the play control and the second the
     * add-convert control.
     */
    public ActivityVideoFormatBinding(DataBindingComponent _bindingComponent, View _root, EditText editText,
            ImageView imageView, ImageView imageView2, StkRelativeLayout stkRelativeLayout, TextView textView,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            VideoView videoView) {
        // Zero means no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.etNewName = editText;
        this.ivPlayVideo = imageView;
        this.ivAddConvert = imageView2;
        this.event1Container = stkRelativeLayout;
        this.ivBack = textView;
        this.tvCodeRate = textView2;
        this.tvVideoTime = textView3;
        this.tvFormat = textView4;
        this.tvFrameRate = textView5;
        this.tvResolution = textView6;
        this.videoView = videoView;
    }
}
