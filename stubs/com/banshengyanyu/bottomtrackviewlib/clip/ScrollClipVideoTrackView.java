/*
 * Stand-in for the banshengyanyu bottom track-view library's ScrollClipVideoTrackView (no registry
 * serves it): a frame holding one ClipVideoTrackView, the track with two handles, and handing
 * the app's settings on to it.
 */
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import cliptrack.ClipVideoListener;

public class ScrollClipVideoTrackView extends FrameLayout {

    private final ClipVideoTrackView trackView;

    public ScrollClipVideoTrackView(Context context) {
        this(context, null);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackView = new ClipVideoTrackView(context);
        addView(trackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return trackView;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        trackView.setClipVideoMode(clipVideoMode);
    }

    public void setMode(TrackModel.ClipMode mode) {
        trackView.setMode(mode);
    }

    /**
     * A track of totalMs whose chosen range may be at most maxMs long; it starts at [0, maxMs].
     * The plain track shows no frames of the file at path.
     */
    public void setClipVideoData(long totalMs, long maxMs, String path) {
        trackView.setData(totalMs, maxMs, 0, Math.min(totalMs, maxMs));
    }

    /**
     * A track of the file at path, durationMs long when played at speed, with [startMs, endMs]
     * chosen. Times are reported at that speed. isVideo tells a video from an audio file; the
     * plain track draws both alike.
     */
    public void setClipVideoData(String path, long durationMs, boolean isVideo, long startMs, long endMs, float speed) {
        long total = (long) (durationMs / speed);
        trackView.setData(total, total, (long) (startMs / speed), (long) (endMs / speed));
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        trackView.setClipVideoListener(listener);
    }
}
