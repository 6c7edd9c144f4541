/*
 * Stand-in for the banshengyanyu bottom track-view library's clip listener (no registry serves
 * it). Each call gives: startPosition, the moved handle's time; startValue and endValue, the
 * chosen range; duration, its length; positionDuration, the whole track's length; all in ms.
 * ScrollClipVideoTrackView in CLIP mode calls the two clip methods; the crop and split methods
 * belong to modes it does not have.
 */
package cliptrack;

public interface ClipVideoListener {
    void clipLeftSliderChange(long startPosition, long startValue, long endValue, long duration, long positionDuration);

    void clipRightSliderChange(long startPosition, long startValue, long endValue, long duration, long positionDuration);

    void cropFirstLeftSliderChange(long startPosition, long startValue, long endValue, long duration, long positionDuration);

    void cropFirstRightSliderChange(long startPosition, long startValue, long endValue, long duration, long positionDuration);

    void cropSecondLeftSliderChange(long startPosition, long startValue, long endValue, long duration, long positionDuration);

    void cropSecondRightSliderChange(long startPosition, long startValue, long endValue, long duration, long positionDuration);

    void splitFirstSliderChange(long startPosition, long startValue, long endValue, long duration, long positionDuration);

    void splitSecondSliderChange(long startPosition, long startValue, long endValue, long duration, long positionDuration);
}
