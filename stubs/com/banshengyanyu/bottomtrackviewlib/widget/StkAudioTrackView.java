/*
 * Stand-in for the banshengyanyu bottom track-view library's StkAudioTrackView (no registry serves
 * it): the audio track of AudioTrackBaseView with its built-in look.
 */
package com.banshengyanyu.bottomtrackviewlib.widget;

import android.content.Context;
import android.util.AttributeSet;

public class StkAudioTrackView extends AudioTrackBaseView {

    public StkAudioTrackView(Context context) {
        this(context, null);
    }

    public StkAudioTrackView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
