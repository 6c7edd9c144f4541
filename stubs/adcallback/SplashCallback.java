/*
 * Stand-in for the ad SDK's splash callback (ad service code, not rebuilt here).
 */
package adcallback;

public interface SplashCallback {
    void onSplashEnd();
}
