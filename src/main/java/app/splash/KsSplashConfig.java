package app.splash;

/**
 * Splash ad settings. In test mode the ad request uses the SDK's test placement.
 */
public final class KsSplashConfig {

    public static final KsSplashConfig instance = new KsSplashConfig();

    public boolean testMode;
}
