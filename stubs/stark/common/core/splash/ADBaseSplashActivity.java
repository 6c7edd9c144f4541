/*
 * Stand-in for the stark SDK's splash screen (vendor code no registry serves): a full-screen
 * container that the ad provider may fill; when the provider ends the splash, the main screen opens.
 */
package stark.common.core.splash;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import adcallback.SplashCallback;
import splashad.SplashAdProvider;

public abstract class ADBaseSplashActivity extends AppCompatActivity implements SplashCallback {

    protected abstract SplashAdProvider getAdProvider();

    protected abstract String getAdId();

    protected abstract void goToMainActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        getAdProvider().loadSplash(this, container, getAdId(), this);
    }

    @Override
    public void onSplashEnd() {
        if (!isFinishing()) {
            goToMainActivity();
            finish();
        }
    }
}
