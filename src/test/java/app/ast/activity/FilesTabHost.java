package app.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Calendar;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import flc.ast.HomeActivity;
import flc.ast.HostMediaStore;
import flc.ast.R;
import flc.ast.dialog.DeleteDialog;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.utils.FastClickUtil;

/** Test-side setup for the files tab: media made with ffmpeg, the home screen, taps and lists. */
abstract class FilesTabHost {
    private HostMediaStore store;
    private int seq;

    @Before
    public void setUpHost() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", -1000L);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        store = Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * The host's media store as a device's behaves (API 30+): a delete through it also deletes the
     * file, and a file deleted through the file system leaves it.
     */
    public static class DeviceMediaStore extends HostMediaStore {
        private static final Uri FILES = MediaStore.Files.getContentUri("external");

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            try (Cursor c = super.query(FILES, new String[]{"_id", "_data"}, null, null, null)) {
                while (c.moveToNext()) {
                    if (!new File(c.getString(1)).exists()) super.delete(ContentUris.withAppendedId(FILES, c.getLong(0)), null, null);
                }
            }
            return super.query(uri, projection, selection, args, sortOrder);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            try (Cursor c = super.query(uri, new String[]{"_data"}, selection, args, null)) {
                while (c.moveToNext()) new File(c.getString(0)).delete();
            }
            return super.delete(uri, selection, args);
        }
    }

    static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    File picture(String name, int daysAgo) throws Exception {
        return media(name, "image/png", "color=red:size=32x32", 0, daysAgo, "-frames:v", "1");
    }

    File video(String name, int daysAgo) throws Exception {
        return media(name, "video/mp4", "testsrc=size=160x120:rate=10:duration=1", 1000, daysAgo);
    }

    File audio(String name, int daysAgo) throws Exception {
        return media(name, "audio/mpeg", "sine=frequency=440:duration=1", 1000, daysAgo);
    }

    /** A small document; its type in the store is its extension's. */
    File doc(String name, int daysAgo) throws Exception {
        return media(name, "application/" + name.substring(name.lastIndexOf('.') + 1), null, 0, daysAgo);
    }

    /** Writes the file under external storage (ffmpeg for media), dates it and lists it. */
    private File media(String name, String mime, String lavfi, long durationMs, int daysAgo, String... args) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        if (lavfi == null) {
            Files.write(file.toPath(), ("doc " + name).getBytes());
        } else {
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", lavfi));
            cmd.addAll(Arrays.asList(args));
            cmd.add(file.getAbsolutePath());
            assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        }
        file.setLastModified(day(daysAgo) - seq++ * 1000);
        store.add(file, mime, durationMs);
        return file;
    }

    /** Noon of the day daysAgo days back (local time). */
    static long day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis();
    }

    /** The home screen on its files tab. */
    static ActivityController<HomeActivity> filesTab() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().mDataBinding.viewPager.setCurrentItem(1);
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, after the repeat-tap guard's interval. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        view.performClick();
        idle();
    }

    /** The screen that from started last, created and resumed. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    /** With the media permission granted: home, files tab, the tile, its screen. */
    static <T extends Activity> ActivityController<T> open(int tile, Class<T> cls) {
        grantMedia();
        HomeActivity home = filesTab().get();
        tap(home.findViewById(tile));
        return next(home, cls);
    }

    /** The pictures-and-videos tile, then pictures (item 0) or videos (item 1) in its dialog. */
    static ActivityController<ImgAndVideoActivity> openImgAndVideo(int item) {
        grantMedia();
        HomeActivity home = filesTab().get();
        tap(home.findViewById(R.id.ll_pic_video));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
        return next(home, ImgAndVideoActivity.class);
    }

    static <T extends Dialog> T dialog(Class<T> cls) {
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    /** Confirms the delete dialog showing; returns its text. */
    static String confirmDelete() {
        DeleteDialog dialog = dialog(DeleteDialog.class);
        String hint = dialog.mDataBinding.tvDeleteHint.getText().toString();
        dialog.mDataBinding.ivDeleteConfirm.performClick();
        idle();
        return hint;
    }

    /** Whether a progress dialog is still up. */
    static boolean progressShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) return true;
        }
        return false;
    }

    /** Lays out a list so that its rows exist; returns row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the last toast (utilcode's, in its own view). */
    static String toast() {
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }
}
