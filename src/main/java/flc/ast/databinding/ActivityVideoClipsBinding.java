/*
 * Gathers the video clip screen's views into final public fields, each set once by the
 * constructor. These are the scrolling clip track, the playback surface with its play and enlarge
 * controls, the operation bar, the time label and the split control. The class is abstract, so a
 * concrete subclass supplies the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of activity_video_clips (VideoClipsActivity).
 */
public abstract class ActivityVideoClipsBinding extends ViewDataBinding {
    public final ScrollClipVideoTrackView trackView;
    public final ImageView ivBack;
    public final ImageView ivPlayVideo;
    public final ImageView ivVideoBig;
    public final LinearLayout operateContainer;
    public final StkRelativeLayout event1Container;
    public final TextView tvVideoTime;
    /**
     * Despite its prefix this is a TextView, so it can take text but has no image setter of its
     * own.
     */
    public final TextView ivStartSplit;
    public final VideoView videoView;

    /**
     * The three ImageViews go, in argument order, to ivBack, ivPlayVideo and ivVideoBig. The two
     * TextViews go to tvVideoTime and then ivStartSplit.
     */
    public ActivityVideoClipsBinding(DataBindingComponent _bindingComponent, View _root,
            ScrollClipVideoTrackView trackView, ImageView imageView, ImageView imageView2, ImageView imageView3,
            LinearLayout linearLayout, StkRelativeLayout stkRelativeLayout, TextView textView, TextView textView2,
            VideoView videoView) {
        // Zero observable local fields are tracked, so no variable change rebinds these views.
        super((Object) _bindingComponent, _root, 0);
        this.trackView = trackView;
        this.ivBack = imageView;
        this.ivPlayVideo = imageView2;
        this.ivVideoBig = imageView3;
        this.operateContainer = linearLayout;
        this.event1Container = stkRelativeLayout;
        this.tvVideoTime = textView;
        this.ivStartSplit = textView2;
        this.videoView = videoView;
    }
}
