/*
 * Receives the result of a splash ad load. A failure logs the error, records an "error" event and
 * ends the splash. A loaded ad gets its view built with a SplashInteractionListener, which ends
 * the splash later. That view replaces the container's content unless the activity is finishing.
 */
package app.splash;

import adcallback.SplashCallback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import splashad.SplashAdProvider;
import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * 开屏广告加载监听器
 */
public final class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    public final FrameLayout container;
    public final SplashCallback callback;
    public final SplashAdLoader loader;
    public final ADBaseSplashActivity activity;


    public SplashLoadListener(SplashAdLoader ksAdLoader, ADBaseSplashActivity baseSplashActivity, SplashCallback splashCallback, FrameLayout frameLayout) {
        loader = ksAdLoader;
        activity = baseSplashActivity;
        callback = splashCallback;
        container = frameLayout;
    }

    @Override
    public final void onError(int code, String msg) {
        // 打印错误日志
        LogUtil.e(code, msg);
        // 埋点统计快手开屏广告加载结果
        SplashAdProvider.trackEvent(activity, "error");
        // The load failed, so the splash ends here rather than waiting for an interaction callback
        // that will never come.
        callback.onSplashEnd();
    }

    @Override
    public final void onRequestResult(int i) {
    }

    @Override
    public final void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        LogUtil.e(ksSplashScreenAd.toString());

        SplashInteractionListener interactionListener = new SplashInteractionListener(callback);
        // The view and its interaction listener are created before the finishing check, so they
        // exist even when the view is never added.
        View view = ksSplashScreenAd.getView(activity, interactionListener);
        if (!activity.isFinishing()) {
            // 移除父容器中的所有View
            container.removeAllViews();
            // 设置广告View的布局参数，
            // 以填充父容器
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 将广告的View添加到父容器中
            container.addView(view);
        }
        // 上报广告加载成功的事件
        SplashAdProvider.trackEvent(activity, "success");
    }
}
