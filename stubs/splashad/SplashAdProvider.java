/*
 * Stand-in for the ad SDK's splash provider base (ad service code, not rebuilt here). Events are
 * not reported anywhere.
 */
package splashad;

import android.app.Activity;
import android.widget.FrameLayout;

import adcallback.SplashCallback;
import stark.common.core.splash.ADBaseSplashActivity;

public abstract class SplashAdProvider {

    public abstract void loadSplash(ADBaseSplashActivity activity, FrameLayout container, String adId, SplashCallback callback);

    public static void trackEvent(Activity activity, String event) {
    }
}
