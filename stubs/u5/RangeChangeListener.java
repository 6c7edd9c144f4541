/*
 * Stand-in for the range slider library's change listener (minified as u5; no registry here serves
 * it): told when a touch on the slider starts, moves a value, and ends.
 */
package u5;

public interface RangeChangeListener {
    void onRangeChanged(RangeSlider slider, float minValue, float maxValue, boolean isFromUser);

    void onStartTouch(RangeSlider slider, boolean isFromUser);

    void onStopTouch(RangeSlider slider, boolean isFromUser);
}
