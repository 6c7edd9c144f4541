package flc.ast;

import android.content.Intent;

import app.splash.SplashAdLoader;
import splashad.SplashAdProvider;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Launcher screen: shows the splash ad, if one is served, then opens the home screen.
 */
public class SplashActivity extends ADBaseSplashActivity {

    private static final String SPLASH_AD_ID = "0";

    @Override
    protected SplashAdProvider getAdProvider() {
        return new SplashAdLoader();
    }

    @Override
    protected String getAdId() {
        return SPLASH_AD_ID;
    }

    @Override
    protected void goToMainActivity() {
        startActivity(new Intent(this, HomeActivity.class));
    }
}
