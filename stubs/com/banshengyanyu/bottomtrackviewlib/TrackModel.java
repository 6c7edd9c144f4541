/*
 * Stand-in for the banshengyanyu bottom track-view library's TrackModel (no registry serves it):
 * the modes of ScrollClipVideoTrackView that the app sets.
 */
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    /** OPERATION: the user may move the handles. */
    public enum ClipVideoMode {
        OPERATION
    }

    /** CLIP: the handles choose one range to keep. */
    public enum ClipMode {
        CLIP
    }
}
