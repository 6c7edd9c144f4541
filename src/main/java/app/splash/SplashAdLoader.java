/*
 * Starts a splash ad request through the KsAdSDK load manager and hands the outcome to a
 * SplashLoadListener, which places the ad view and later ends the splash through the same
 * SplashCallback. An id that is not a decimal number ends the splash at once, without any request.
 */
package app.splash;

import adcallback.SplashCallback;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import splashad.SplashAdProvider;
import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * 开屏广告加载
 */
public final class SplashAdLoader extends SplashAdProvider {
    @Override
    public final void loadSplash(ADBaseSplashActivity activity, FrameLayout frameLayout, String advertersId, SplashCallback callback) {
        long posId;
        // An id with any non-digit character, such as "12a", is rejected here before any parse is
        // tried.
        if (!TextUtils.isDigitsOnly(advertersId)) {
            LogUtil.e("无效的快手开屏广告ID");
            callback.onSplashEnd();
            return;
        }
        // mock逻辑
        if (KsSplashConfig.instance.testMode) {
            // Test mode ignores the passed id and requests this fixed position id every time.
            posId = 4000000042L;
        } else {
            // An empty id or a digit string beyond the long range is no id either.
            try {
                posId = Long.parseLong(advertersId);
            } catch (NumberFormatException e) {
                LogUtil.e("无效的快手开屏广告ID");
                callback.onSplashEnd();
                return;
            }
        }
        // 创建快手开屏广告请求的场景实体
        KsScene scene = new KsScene.Builder(posId).build();
        // 加载快手开屏广告，并设置加载监听器
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashLoadListener(this, activity, callback, frameLayout));
    }
}
