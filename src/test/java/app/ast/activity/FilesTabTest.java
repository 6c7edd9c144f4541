/*
 * Drives the home screen's files tab under Robolectric: it seeds media through the inherited
 * helpers, opens the tab, and reads the four count labels. The tile tests follow a fixed chain of
 * calls. A tap shows the app's permission description dialog, and answerDescription reads and
 * answers it. After an OK, answerSystemPrompt builds utilcode's permission activity from the
 * intent the home screen queued and feeds it a result. Each test returns to the screen with
 * pause().resume() followed by idle(), which makes the counts and the storage check run again.
 */
package app.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.HomeActivity;
import flc.ast.R;

/** Issue 4, the files tab: counts, the tiles' permission requests, manage storage. */
@RunWith(RobolectricTestRunner.class)
public class FilesTabTest extends FilesTabHost {
    /**
     * Returns the pictures, videos, audio and documents labels in that order, which is the order
     * the tests' expected arrays use.
     */
    private static String[] counts(Activity home) {
        View root = home.getWindow().getDecorView();
        return new String[]{text(root, R.id.tvPicCount), text(root, R.id.tvVideoCount),
                text(root, R.id.tvAudioCount), text(root, R.id.tvDocCount)};
    }

    /** The permission description showing: its text, then OK (true) or cancel. */
    private static String answerDescription(boolean ok) {
        // The description is taken as the latest dialog, so this must be called right after the
        // tile tap that shows it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Clicking runs the button's listener, and idle() lets anything it posts to the main
        // looper run before the caller asserts.
        dialog.getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        return message;
    }

    /** utilcode's permission screen, started by from: the system prompt, answered. */
    private static void answerSystemPrompt(Activity from, boolean grant) {
        // The home screen starts utilcode's permission screen instead of asking on its own, so the
        // prompt is built from that queued intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        UtilsTransActivity prompt = Robolectric.buildActivity(UtilsTransActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        // Clearing the queued starts means a later getNextStartedActivity sees only what the
        // answer leads to.
        shadowOf(prompt).clearNextStartedActivities();
        // The results array passed below is all zeros, PERMISSION_GRANTED for each entry, so the
        // deny case rests only on leaving the permission ungranted here.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        idle();
    }

    /**
     * Sets the all-files access app-op for this app's uid and package, with MODE_ERRORED as the
     * denied state.
     */
    private static void setAllFilesAccess(Activity activity, boolean allowed) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                activity.getApplicationInfo().uid, activity.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void countsShowTheDevicesFilesAndRefreshOnResume() throws Exception {
        picture("DCIM/a.png", 0);
        picture("DCIM/b.png", 1);
        video("Movies/v.mp4", 0);
        audio("Music/s.mp3", 0);
        // Four documents are written but the tile expects 3个文件, so the document tally leaves one
        // of these four out.
        for (String doc : new String[]{"r.pdf", "n.txt", "s.docx", "o.odt"}) doc("Documents/" + doc, 0);
        grantMedia();
        ActivityController<HomeActivity> home = filesTab();
        // Two pictures, one video, one audio file and three counted documents.
        assertArrayEquals(new String[]{"2个文件", "1个文件", "1个文件", "3个文件"}, counts(home.get()));

        // The new audio file only shows once the screen resumes, and the count of 2 checks that
        // the refresh happened.
        audio("Music/t.mp3", 0);
        home.pause().resume();
        idle();
        assertEquals("2个文件", counts(home.get())[2]);
    }

    @Test
    public void tileAsksForThePermissionThenOpensItsScreen() throws Exception {
        doc("Documents/r.pdf", 0);
        ActivityController<HomeActivity> controller = filesTab();
        HomeActivity home = controller.get();
        // Without media permission every label shows the grant_to_view text instead of a count.
        String prompt = home.getString(R.string.grant_to_view);
        assertArrayEquals(new String[]{prompt, prompt, prompt, prompt}, counts(home));

        // The document tile's tap shows the document description; OK leads on to the system
        // prompt, which is granted here.
        tap(home.findViewById(R.id.ll_doc));
        assertEquals(home.getString(R.string.perm_doc_desc), answerDescription(true));
        answerSystemPrompt(home, true);
        assertEquals(DocActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Resuming rereads the counts now that access is allowed, so the single PDF shows as 1个文件.
        controller.pause().resume();
        idle();
        assertEquals("1个文件", counts(home)[3]);
    }

    @Test
    public void deniedPermissionsOpenNothing() {
        HomeActivity home = filesTab().get();
        tap(home.findViewById(R.id.ll_pic_video));
        // Cancelling the description ends the flow before any system prompt, so nothing is
        // started.
        assertEquals(home.getString(R.string.perm_pic_video_desc), answerDescription(false));
        assertNull(shadowOf(home).getNextStartedActivity());

        tap(home.findViewById(R.id.ll_audio));
        assertEquals(home.getString(R.string.perm_audio_desc), answerDescription(true));
        // Here the description gets OK but the system prompt is denied: nothing starts and the
        // audio label keeps the grant text.
        answerSystemPrompt(home, false);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.grant_to_view), counts(home)[2]);
    }

    /** Denied in the system's settings, nothing opens; granted there, the storage screen does. */
    @Test
    public void manageStorageAsksForAllFilesAccessThenOpensTheSystemScreen() {
        ActivityController<HomeActivity> controller = filesTab();
        HomeActivity home = controller.get();
        // Registers a settings activity that answers ACTION_MANAGE_STORAGE, so that intent
        // resolves in the test's package manager.
        ComponentName storage = new ComponentName("com.android.settings", "StorageManager");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(storage);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(storage,
                new IntentFilter(StorageManager.ACTION_MANAGE_STORAGE));
        // The first pass is denied and the second granted. Access is reset to denied before each
        // tap so the description and the settings request appear both times.
        for (boolean grant : new boolean[]{false, true}) {
            setAllFilesAccess(home, false);
            tap(home.findViewById(R.id.ll_manage_storage));
            assertEquals(home.getString(R.string.perm_manage_storage_desc), answerDescription(true));
            // OK sends the user to the system screen for all-files access.
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    shadowOf(home).getNextStartedActivity().getAction());
            setAllFilesAccess(home, grant);
            // On return the resume checks access again: granted opens the storage screen, and
            // denied opens nothing.
            controller.pause().resume();
            idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(grant ? StorageManager.ACTION_MANAGE_STORAGE : null, next == null ? null : next.getAction());
        }
    }
}
