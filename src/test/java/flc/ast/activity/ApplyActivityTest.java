/*
 * Robolectric tests of the app-sharing screen. Setup installs a fake package whose sourceDir is a
 * real empty base.apk and finds that app's row in the grid. In edit mode, picking the app and
 * pressing share must start a chooser around an ACTION_SEND whose stream ends in base.apk. Leaving
 * edit mode clears the pick, so sharing afterwards only shows the please_select_app toast.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import n8.AppAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import dfg.com.fty.R;

@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {
    private ApplyActivity activity;
    /**
     * Adapter index of the test app's row, found in setup and used by tapApp.
     */
    private int position;

    @Before
    public void startWithAnInstalledApp() throws Exception {
        // Work the screen schedules on Schedulers.io() runs synchronously on the calling thread,
        // so the app list is filled by the time setup returns. resetRx undoes this after each
        // test.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "base.apk");
        // The APK file must really exist because share sends its path. createNewFile returns false
        // if the file is already there, which fails setup.
        assertTrue(apk.createNewFile());
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        activity = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppAdapter adapter = (AppAdapter) ((RecyclerView) activity.findViewById(R.id.rvApp)).getAdapter();
        // The loop has no bound of its own and relies on the installed package appearing in the
        // adapter.
        for (position = 0; !"com.example.game".equals(adapter.getItem(position).getPackageName()); position++) ;
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private void tapApp() {
        RecyclerView grid = activity.findViewById(R.id.rvApp);
        // Scrolling first makes sure the row is bound, because findViewHolderForAdapterPosition
        // returns null for rows off screen.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void editModePicksAnAppAndShareSendsItsApk() {
        activity.findViewById(R.id.tvApplyEdit).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llEdit).getVisibility());
        tapApp();
        activity.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, and its EXTRA_STREAM must
        // point at the installed APK.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(apk.toString(), apk.getPath().endsWith("/base.apk"));
    }

    @Test
    public void cancelledPickIsNotShared() {
        activity.findViewById(R.id.tvApplyEdit).performClick();
        tapApp();
        // A second tap on the edit button leaves edit mode and hides llEdit. The third tap enters
        // it again with nothing picked.
        activity.findViewById(R.id.tvApplyEdit).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.llEdit).getVisibility());
        activity.findViewById(R.id.tvApplyEdit).performClick();
        activity.findViewById(R.id.ivShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.please_select_app), Toasts.latest());
    }
}
