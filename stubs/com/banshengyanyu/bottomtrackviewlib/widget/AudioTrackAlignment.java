/*
 * Stand-in for the banshengyanyu bottom track-view library's AudioTrackAlignment (no registry
 * serves it): whether an audio track's time text sits above or below the track. The ordinals
 * are the values of the scaleDotAlignment attribute (top = 0, bottom = 1).
 */
package com.banshengyanyu.bottomtrackviewlib.widget;

public enum AudioTrackAlignment {
    TOP,
    BOTTOM
}
