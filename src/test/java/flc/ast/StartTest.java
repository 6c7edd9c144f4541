/*
 * Robolectric tests of the app's entry flow. The splash screen starts the home screen and
 * finishes, and the rendered home screen is saved as a PNG. An empty splash ad id calls the end
 * callback once. The setting screen's personal-recommendation toggle keeps its state across a
 * closed and reopened activity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.splash.SplashAdLoader;

/**
 * Native graphics mode makes draw produce real pixels, so the saved home screenshot is not blank.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** The host's external storage, which Android always has and Robolectric starts without. */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** The launcher's splash serves no ad, ends, and opens the home screen; a picture of it is saved. */
    @Test
    public void launcherReachesHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup runs the lifecycle up to resume; idling the main looper then runs the tasks the
        // splash posted, including the one that starts the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building home from the splash's intent keeps its extras. visible() attaches the window
        // so the decor view is laid out with a non-zero size, which createBitmap needs.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path comes from the homeShot system property, default target/home.png. It is made
        // absolute so the printed path can be opened as-is.
        File png = new File(System.getProperty("homeShot", "target/home.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen PNG: " + png);
        assertTrue(png.length() > 0);
    }

    /** An empty ad id ends the splash as an invalid one does, without a request. */
    @Test
    public void emptyAdIdEndsTheSplash() {
        // The one-element array lets the lambda count calls. The assertion requires exactly one
        // call, made before loadSplash returns.
        int[] ended = {0};
        new SplashAdLoader().loadSplash(null, null, "", () -> ended[0]++);
        assertEquals(1, ended[0]);
    }

    /** The personal-recommendation switch flips and keeps its state when the screen is opened again. */
    @Test
    public void settingSwitchKeepsState() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        View toggle = controller.get().findViewById(R.id.cbPersonalRecommend);
        assertTrue(toggle.isSelected());
        toggle.performClick();
        assertFalse(toggle.isSelected());
        // Destroying the first instance means the second one must read the toggle from stored
        // state, not from a live view.
        controller.pause().stop().destroy();

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View toggleAgain = again.findViewById(R.id.cbPersonalRecommend);
        assertFalse(toggleAgain.isSelected());
        // Advances the main looper's clock by a second and runs what falls due before the second
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        toggleAgain.performClick();
        assertTrue(toggleAgain.isSelected());
    }
}
