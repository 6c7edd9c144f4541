/*
 * Drives the tools tab's compress and decompress flows under Robolectric, from the home tiles
 * through the picker to the work screens and their record pages. The picked files live in a fake
 * media store, and the real zips the app writes are read back with java.util.zip from its
 * MyCompress and MyDisCompress folders. RxJava's io scheduler is a TestScheduler, so background
 * work waits until done() runs it, which lets a test see a job part-way and then its result on the
 * main thread. All-files access is set through AppOps, and whether a document picker is registered
 * decides if a tile opens the system chooser or SelFileActivity.
 */
package app.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import bean.CompressItem;
import bean.DocumentItem;
import bean.RecordItem;
import flc.ast.HomeActivity;
import flc.ast.HostMediaStore;
import flc.ast.R;
import flc.ast.fragment.compress.CompressFragment;
import flc.ast.fragment.compress.DecompressFragment;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import stark.common.basic.utils.FastClickUtil;

/** Issue 7: the tools tab's counts, compress and decompress screens, their records, SelFileActivity. */
@RunWith(RobolectricTestRunner.class)
public class CompressToolsTest {
    /**
     * Nothing scheduled on io runs until triggerActions, so the state both before and after the
     * work can be checked.
     */
    private final TestScheduler io = new TestScheduler();
    private HostMediaStore store;

    @Before
    public void setUp() throws Exception {
        store = HostMediaStore.install();
        // Every io scheduler the app asks for is this one test scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // The tap guard's last time is static; the clock starts again in each test.
        Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -TimeUnit.HOURS.toMillis(1));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // isAgain is static, so a test that sets it would otherwise change the picker's mode for
        // later tests.
        SelFileActivity.isAgain = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the background work, then its result on the main thread. */
    private void done() {
        // The order matters: the io work runs first, then the looper, which runs the result the
        // work posted back.
        io.triggerActions();
        idle();
    }

    private static void tap(View view) {
        // One second of looper time puts each tap past the tap guard; assertTrue fails if the view
        // had no click listener.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(view.performClick());
        idle();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast, or a toast with no custom view, the shadow's plain text is returned.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static File ext(String name) {
        // Picked documents live in Download on external storage.
        return new File(Environment.getExternalStorageDirectory(), "Download/" + name);
    }

    private static File folder(String name) {
        // The app's internal files folder, which holds the MyCompress and MyDisCompress outputs.
        return new File(PathUtils.getInternalAppFilesPath(), name);
    }

    private Uri doc(String name, String text, String mime) throws Exception {
        // Registered with a length of 0, since documents have no play time.
        return store.add(write(ext(name), text), mime, 0);
    }

    /** A zip written with java.util.zip: entries name, text, name, text... */
    private Uri zip(String name, String... entries) throws Exception {
        File file = ext(name);
        file.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            // entries comes in name/text pairs, so its count must be even: zip("p.zip", "a.txt",
            // "alpha") makes one entry.
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return store.add(file, "application/zip", 0);
    }

    private static void allFiles(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // The app's all-files check follows this app op for its uid and package: MODE_ALLOWED
        // grants access and MODE_ERRORED denies it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** A document picker on the device: the tiles then open the system chooser. */
    private static void addPicker() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "picker";
        info.activityInfo.name = "Picker";
        // Matches the app's GET_CONTENT query for any type with CATEGORY_OPENABLE. Without it the
        // tiles fall back to SelFileActivity, as the last test shows.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, info);
    }

    /** The home screen with all-files access and a picker. */
    private static HomeActivity home() {
        allFiles(true);
        addPicker();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** Answers the chooser that host started with uri; gives the screen that follows, if any. */
    private static Intent pick(Activity host, Uri uri) {
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser also sits in the plain started list; taking it here means the final call
        // returns only a screen started after the result.
        assertEquals(chooser, shadowOf(host).getNextStartedActivity());
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        // Null when the result is handled in place or refused.
        return shadowOf(host).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int i) {
        // Measure and layout make the RecyclerView bind its rows; before that, the view-holder
        // lookup gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> names(List<RecordItem> records) {
        List<String> names = new ArrayList<>();
        for (RecordItem r : records) names.add(r.name);
        // Sorted, so the checks do not depend on the order in which the record list loads.
        Collections.sort(names);
        return names;
    }

    private static void assertSelected(TabLayout tabs, int selected) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            int color = ((TextView) tab.findViewById(R.id.tab_text)).getCurrentTextColor();
            // The selected tab has black text and a visible cover. Every other tab uses the fixed
            // other colour and hides its cover while keeping its space.
            assertEquals(i == selected ? Color.BLACK : Color.parseColor("#B5B7BD"), color);
            assertEquals(i == selected ? View.VISIBLE : View.INVISIBLE, tab.findViewById(R.id.tab_cover).getVisibility());
        }
    }

    /** Opens the menu sheet of row i, taps option and gives the dialog that follows. */
    private static Dialog sheet(RecyclerView list, int i, int option) {
        // The row's menu button opens a sheet; tapping an option there leaves the dialog that
        // follows as the latest.
        tap(row(list, i).findViewById(R.id.comFileMenu));
        tap(ShadowDialog.getLatestDialog().findViewById(option));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void countsShowFolderFilesEmptyTextOrAccessPrompt() throws Exception {
        // Without all-files access, both cards show the no-permission text instead of a count.
        allFiles(false);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView zips = home.get().findViewById(R.id.tvZipCount);
        TextView unzips = home.get().findViewById(R.id.tvUnzipCount);
        assertEquals(str(R.string.no_permission_text), zips.getText().toString());
        assertEquals(str(R.string.no_permission_text), unzips.getText().toString());

        allFiles(true);
        // Two zips go in MyCompress and none in MyDisCompress; pause and resume make the home
        // screen count again.
        write(new File(folder("MyCompress"), "a.zip"), "a");
        write(new File(folder("MyCompress"), "b.zip"), "b");
        home.pause().resume();
        // A count of 2 shows as the number plus the unit string, while an empty folder shows its
        // own zero text.
        assertEquals("2" + str(R.string.file_count_unit), zips.getText().toString());
        assertEquals(str(R.string.zero_file_count), unzips.getText().toString());
    }

    @Test
    public void compressTileAsksAccessThenZipsThePickedFile() throws Exception {
        allFiles(false);
        addPicker();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Without access, the tile first explains why it needs it, in a dialog whose text begins
        // with the fixed prefix checked here.
        tap(home.findViewById(R.id.cl_zip));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().startsWith("文档压缩"));
        // Agreeing opens the system settings page for all-files access.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());
        allFiles(true);
        // Once access is granted, pause and resume carry the tile on to the chooser with no second
        // tap.
        controller.pause().resume();
        idle();

        Intent next = pick(home, doc("note.txt", "hello text", "text/plain"));
        assertEquals(CompressDocActivity.class.getName(), next.getComponent().getClassName());
        CompressDocActivity screen = Robolectric.buildActivity(CompressDocActivity.class, next).setup().visible().get();
        // Fragment 0 is the compress page that holds the job just picked.
        CompressFragment page = (CompressFragment) CompressDocActivity.getCompressFragments(screen).get(0);
        CompressItem item = page.compressAdapter.getItem(0);
        assertEquals("note.txt", item.name);
        // Before io runs, the job shows partial progress, between 20 and 50.
        assertTrue(item.progress >= 20 && item.progress <= 50);
        done();
        // Once done, the item reaches 100 and leaves the list, and the page swaps the list for the
        // empty text.
        assertEquals(100, item.progress);
        assertTrue(page.compressAdapter.getData().isEmpty());
        assertEquals(View.VISIBLE, page.mDataBinding.textView.getVisibility());
        assertEquals(View.GONE, page.mDataBinding.recycleView.getVisibility());
        assertEquals(str(R.string.compress_success), toast());
        // The zip holds one entry named after the source, and the source's base name gives the
        // zip's name: note.txt becomes note.zip.
        assertZip(new File(folder("MyCompress"), "note.zip"), "note.txt", "hello text");

        // The page's add button: the storage permission, then the chooser again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page.mDataBinding.imageView);
        // The page's own pick is handled in place, so no new screen starts and the new job shows
        // as item 0.
        assertNull(pick(screen, doc("plan.pdf", "plan text", "application/pdf")));
        assertEquals("plan.pdf", page.compressAdapter.getItem(0).name);
        done();
        assertZip(new File(folder("MyCompress"), "plan.zip"), "plan.pdf", "plan text");
    }

    private static void assertZip(File zip, String entry, String text) throws Exception {
        try (ZipFile file = new ZipFile(zip)) {
            List<? extends ZipEntry> entries = Collections.list(file.entries());
            assertEquals(1, entries.size());
            assertEquals(entry, entries.get(0).getName());
            // Four bytes per char is enough for any UTF-8 encoding of the text.
            byte[] data = new byte[text.length() * 4];
            int n = file.getInputStream(entries.get(0)).read(data);
            assertEquals(text, new String(data, 0, n, StandardCharsets.UTF_8));
        }
    }

    @Test
    public void decompressTileExtractsThePickedZip() throws Exception {
        HomeActivity home = home();
        tap(home.findViewById(R.id.cl_unzip));
        // Two entries, one of them inside a docs folder.
        Intent next = pick(home, zip("pack.zip", "a.txt", "alpha", "docs/b.txt", "beta"));
        assertEquals(DecompressDocActivity.class.getName(), next.getComponent().getClassName());
        DecompressDocActivity screen = Robolectric.buildActivity(DecompressDocActivity.class, next).setup().visible().get();
        DecompressFragment page = (DecompressFragment) DecompressDocActivity.getDecompressFragments(screen).get(0);
        assertEquals("pack.zip", page.compressAdapter.getItem(0).name);
        done();
        assertTrue(page.compressAdapter.getData().isEmpty());
        assertEquals(str(R.string.dis_compress_success), toast());
        assertEquals("alpha", read(new File(folder("MyDisCompress"), "a.txt")));
        // Paths inside the zip are kept, so docs/b.txt lands in a docs subfolder of MyDisCompress.
        assertEquals("beta", read(new File(folder("MyDisCompress"), "docs/b.txt")));
    }

    @Test
    public void decompressRefusesOtherTypesAndToastsABrokenRar() throws Exception {
        HomeActivity home = home();
        tap(home.findViewById(R.id.cl_unzip));
        // A text file is refused at once: no screen starts and only the need-zip-rar toast shows.
        assertNull(pick(home, doc("note.txt", "text", "text/plain")));
        assertEquals(str(R.string.toast_need_zip_rar), toast());

        // No rar maker here: a file that is no rar reaches junrar, which throws. The count on the
        // card opens the same picker.
        tap(home.findViewById(R.id.tvUnzipCount));
        // The rar type is accepted, so the screen opens; the failure only shows once done runs the
        // extraction.
        Intent next = pick(home, doc("broken.rar", "not a rar archive", "application/x-rar-compressed"));
        DecompressDocActivity screen = Robolectric.buildActivity(DecompressDocActivity.class, next).setup().get();
        DecompressFragment page = (DecompressFragment) DecompressDocActivity.getDecompressFragments(screen).get(0);
        done();
        assertEquals(str(R.string.dis_compress_fail), toast());
        // A failed job stays in the list, unlike a finished one, and nothing is written to
        // MyDisCompress.
        assertEquals("broken.rar", page.compressAdapter.getItem(0).name);
        String[] out = folder("MyDisCompress").list();
        assertTrue(out == null || out.length == 0);
    }

    @Test
    public void compressRecordsOpenRenameShowDetailsDeleteAndBackCloses() throws Exception {
        // Gives the open intent below a zip type to carry.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("zip", "application/zip");
        HomeActivity home = home();
        tap(home.findViewById(R.id.cl_zip));
        Intent next = pick(home, doc("note.txt", "hello text", "text/plain"));
        CompressDocActivity screen = Robolectric.buildActivity(CompressDocActivity.class, next).setup().visible().get();
        done();
        CompressFragment records = (CompressFragment) CompressDocActivity.getCompressFragments(screen).get(1);
        // The record page is still empty after the job; it loads once its tab is selected.
        assertTrue(records.recordAdapter.getData().isEmpty());
        TabLayout tabs = screen.mDataBinding.tabLayout;
        tabs.getTabAt(1).select();
        idle();
        assertSelected(tabs, 1);
        assertEquals(Arrays.asList("note.zip"), names(records.recordAdapter.getData()));

        RecyclerView list = records.mDataBinding.recycleView;
        // Tapping a record opens it as a view intent with the zip MIME type.
        tap(row(list, 0));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/zip", open.getType());

        // The llUnInstall option opens the rename dialog; confirming with no name toasts and keeps
        // the dialog open.
        Dialog rename = sheet(list, 0, R.id.llUnInstall);
        tap(rename.findViewById(R.id.ivRenameConfirm));
        assertEquals(str(R.string.rename_empty), toast());
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.etRename)).setText("report");
        tap(rename.findViewById(R.id.ivRenameConfirm));
        assertTrue(new File(folder("MyCompress"), "report.zip").exists());
        assertEquals(Arrays.asList("report.zip"), names(records.recordAdapter.getData()));

        String path = new File(folder("MyCompress"), "report.zip").getPath();
        // The llEditOptionC option shows details with the full path, and the llOutPut view in that
        // dialog is hidden.
        Dialog details = sheet(list, 0, R.id.llEditOptionC);
        assertTrue(((TextView) details.findViewById(R.id.tvCopyFilePath)).getText().toString().endsWith(path));
        assertEquals(View.GONE, details.findViewById(R.id.llOutPut).getVisibility());

        // In the menu sheet, llOutPut opens the delete prompt; the delete runs on io, so done is
        // needed before the file is gone.
        Dialog delete = sheet(list, 0, R.id.llOutPut);
        tap(delete.findViewById(R.id.ivDeleteConfirm));
        done();
        assertFalse(new File(path).exists());
        assertEquals(str(R.string.delete_success_text), toast());
        assertEquals(View.VISIBLE, records.mDataBinding.textView.getVisibility());

        // Switching back restyles the tabs, and the back arrow finishes the screen.
        tabs.getTabAt(0).select();
        idle();
        assertSelected(tabs, 0);
        tap(screen.findViewById(R.id.backIv));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void decompressRecordsRefuseATakenNameCancelOrDeleteAndBackCloses() throws Exception {
        HomeActivity home = home();
        tap(home.findViewById(R.id.cl_unzip));
        Intent next = pick(home, zip("pack.zip", "a.txt", "alpha", "b.txt", "beta"));
        DecompressDocActivity screen = Robolectric.buildActivity(DecompressDocActivity.class, next).setup().visible().get();
        done();
        TabLayout tabs = screen.mDataBinding.tabLayout;
        tabs.getTabAt(1).select();
        idle();
        assertSelected(tabs, 1);
        DecompressFragment records = (DecompressFragment) DecompressDocActivity.getDecompressFragments(screen).get(1);
        assertEquals(Arrays.asList("a.txt", "b.txt"), names(records.recordAdapter.getData()));
        RecyclerView list = records.mDataBinding.recycleView;
        // The record order is not fixed, so a.txt's position is looked up.
        int a = records.recordAdapter.getItem(0).name.equals("a.txt") ? 0 : 1;

        // Renaming a.txt to b would give b.txt, which exists, so the rename fails and a.txt keeps
        // its content.
        Dialog rename = sheet(list, a, R.id.llUnInstall);
        ((EditText) rename.findViewById(R.id.etRename)).setText("b");
        tap(rename.findViewById(R.id.ivRenameConfirm));
        assertEquals(str(R.string.rename_fail), toast());
        assertEquals("alpha", read(new File(folder("MyDisCompress"), "a.txt")));

        // The llShare option leaves no dialog showing: the latest one has closed.
        Dialog cancel = sheet(list, a, R.id.llShare);
        assertFalse(cancel.isShowing());
        Dialog delete = sheet(list, a, R.id.llOutPut);
        // Cancelling the delete prompt leaves the file; confirming it and running io removes both
        // the file and its record.
        tap(delete.findViewById(R.id.ivDeleteCancel));
        assertTrue(new File(folder("MyDisCompress"), "a.txt").exists());
        delete = sheet(list, a, R.id.llOutPut);
        tap(delete.findViewById(R.id.ivDeleteConfirm));
        done();
        assertFalse(new File(folder("MyDisCompress"), "a.txt").exists());
        assertEquals(Arrays.asList("b.txt"), names(records.recordAdapter.getData()));

        tap(screen.findViewById(R.id.backIv));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void selFileListsDocumentsOrArchivesAndHandsThePathOn() throws Exception {
        allFiles(true);
        doc("plan.pdf", "plan", "application/pdf");
        doc("note.txt", "note", "text/plain");
        zip("pack.zip", "a.txt", "alpha");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // For each pass: the tile, the only file it must list, and the screen it then opens.
        // Compress lists the pdf but neither the txt nor the zip; decompress lists the zip.
        String[] tiles = {"cl_zip", "cl_unzip"};
        String[] listed = {"plan.pdf", "pack.zip"};
        Class<?>[] screens = {CompressDocActivity.class, DecompressDocActivity.class};
        for (int i = 0; i < 2; i++) {
            tap(home.findViewById(i == 0 ? R.id.cl_zip : R.id.cl_unzip));
            // No picker is registered in this test, so each tile starts SelFileActivity instead of
            // the chooser.
            Intent sel = shadowOf(home).getNextStartedActivity();
            assertEquals(tiles[i], SelFileActivity.class.getName(), sel.getComponent().getClassName());
            SelFileActivity picker = Robolectric.buildActivity(SelFileActivity.class, sel).setup().visible().get();
            // The list is read only after done runs the picker's background work.
            done();
            List<DocumentItem> items = SelFileActivity.getDocumentAdapter(picker).getData();
            assertEquals(1, items.size());
            assertEquals(listed[i], items.get(0).name);
            // Choosing a row stores its path in the target screen's static sCompressPath, starts
            // that screen and finishes the picker.
            tap(row(picker.mDataBinding.a, 0));
            assertEquals(screens[i].getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
            assertEquals(ext(listed[i]).getPath(), i == 0 ? CompressDocActivity.sCompressPath : DecompressDocActivity.sCompressPath);
            assertTrue(picker.isFinishing());
        }

        // With isAgain set, the picker returns the path to its caller as the FilePath extra and
        // starts nothing; row 0 here is pack.zip.
        SelFileActivity.isAgain = true;
        SelFileActivity again = Robolectric.buildActivity(SelFileActivity.class).setup().visible().get();
        done();
        tap(row(again.mDataBinding.a, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(ext("pack.zip").getPath(), shadowOf(again).getResultIntent().getStringExtra("FilePath"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
