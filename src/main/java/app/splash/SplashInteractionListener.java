/*
 * Relays the end of a shown splash ad to the SplashCallback. A normal end, a show error and a skip
 * each call onSplashEnd, while clicks, show start and the download-tip dialog events do nothing.
 */
package app.splash;

import adcallback.SplashCallback;

import com.kwad.sdk.api.KsSplashScreenAd;

public final class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final SplashCallback callback;

    public SplashInteractionListener(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdShowEnd() {
        callback.onSplashEnd();
    }

    @Override
    public final void onAdShowError(int code, String msg) {
        // The error code and message are dropped, so a failed show is handled the same way as a
        // finished one.
        callback.onSplashEnd();
    }

    @Override
    public final void onAdShowStart() {
    }

    @Override
    public final void onDownloadTipsDialogCancel() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onSkippedAd() {
        callback.onSplashEnd();
    }
}
