/*
 * Robolectric tests that drive the app tools from HomeActivity. Each test installs fake packages,
 * each with a small APK file, in the shadow package manager. It opens a tool by tapping a home
 * entry and building the activity that HomeActivity started, then taps rows, detail sheets and
 * dialogs. It checks list contents, toasts, started intents and the collect and export stores.
 * setUp runs io-scheduled work inline so that loads finish inside a tap. tearDown destroys every
 * screen that was opened and resets the Rx plugins.
 */
package app.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.apkextract.lib.model.AeCollectManager;
import com.valtaza.apkextract.lib.model.AeExporter;

import flc.ast.HomeActivity;
import flc.ast.HostMediaStore;
import flc.ast.R;
import flc.ast.dialog.AppDetailDialog;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import stark.common.basic.utils.FastClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 8: the app tools reached from the home screen, on packages the test installs. */
@RunWith(RobolectricTestRunner.class)
public class AppToolsTest {

    /**
     * Every list of installed apps also holds the test app's own package, flc.ast, so the expected
     * lists include it.
     */
    private static final String NOTES = "com.example.notes";
    private static final String GAME = "com.example.game";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    /**
     * Every controller built by open() is kept here so that tearDown can destroy it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        app = Utils.getApp();
        HostMediaStore.install();
        shadowOf(app).grantPermissions(Manifest.permission.REQUEST_DELETE_PACKAGES);
        // the repeat-tap guard keeps the last tap's time across tests, while the clock starts again
        FastClickUtil.isFastClick();
        // With the trampoline, work subscribed on the io scheduler runs at once on the subscribing
        // thread, so the main looper sees its results after each tap.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The default preferences are cleared so that values saved by one test are not read by the
        // next.
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        // the records screens leave the exporter's listeners
        for (ActivityController<?> c : opened) {
            // Controllers that a test has already destroyed are skipped, so they are not destroyed
            // a second time.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // The reset drops the io handler from setUp and the main-thread handler set by the
        // bulk-delete test.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private File install(String pkg, String label, String content) throws Exception {
        // Flags of 0 make the package a user app, so the app lists show it.
        return install(pkg, label, content, 0);
    }

    private File install(String pkg, String label, String content, int flags) throws Exception {
        File apk = tmp.newFile(pkg + ".apk");
        // The bytes of content become the APK, and its size is shown from them: "PK notes apk" is
        // 12 bytes, shown as "12.000B".
        Files.write(apk.toPath(), content.getBytes());
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        // The label and versionName "2.1" together are shown as "Memo Pad(2.1)".
        info.nonLocalizedLabel = label;
        info.flags = flags;
        info.sourceDir = apk.getPath();
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionName = "2.1";
        pi.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(pi);
        return apk;
    }

    private void uninstalled(String pkg) {
        // Removing the package stands for the user finishing the system's uninstall screen; a
        // screen shows the change only when it reloads.
        shadowOf(app.getPackageManager()).deletePackage(pkg);
    }

    private static void tap(View v) {
        // Moving the main looper's clock a second ahead keeps the repeat-tap guard from dropping
        // taps made close together. performClick returns true only when a click listener ran, so a
        // control that lost its listener fails here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> open(int entry) throws Exception {
        // A fresh HomeActivity is built for each screen opened, and the started screen is built
        // from the same Intent, so it gets any extras that home put there.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(entry));
        Intent next = shadowOf(home).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** The rows' package names, sorted, after laying the list out. */
    private static List<String> packages(RecyclerView rv) {
        // Rows exist only after measure and layout, and 1080 by 4000 pixels at exact size is room
        // for the rows these tests install. The names are sorted so the checks do not depend on
        // the screen's order.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(text(rv.getChildAt(i), R.id.tvPackage));
        }
        names.sort(null);
        return names;
    }

    private static View row(RecyclerView rv, String pkg) {
        packages(rv);
        // The loop has no bound: a package with no row ends in an exception that fails the test,
        // and nothing is returned.
        for (int i = 0; ; i++) {
            if (text(rv.getChildAt(i), R.id.tvPackage).equals(pkg)) return rv.getChildAt(i);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Dialog dialog() {
        // This is the latest dialog shown in the process, so it is the sheet or confirm opened by
        // the last tap.
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog d) {
        // Reads the message TextView of an AlertDialog.
        return text(d.getWindow().getDecorView(), android.R.id.message);
    }

    private static void press(Dialog d, int which) {
        ((AlertDialog) d).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast with a custom view is read from its message TextView; otherwise the shadow's
        // recorded text is used; with no toast the result is null.
        return t.getView() == null ? ShadowToast.getTextOfLatestToast().toString() : text(t.getView(), android.R.id.message);
    }

    private Intent nextFromApp() {
        // Intents started through the application context are recorded on the application's
        // shadow. Each call takes one of them off and returns null once none are left, which ends
        // the loops that count them.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Job 1: the installed non-system apps behind a progress dialog; search by name; a tap opens the sheet. */
    @Test
    public void apkListShowsUserAppsSearchesAndOpensSheet() throws Exception {
        install(NOTES, "Memo Pad", "PK notes apk");
        install(GAME, "Block Game", "PK game");
        // A package with FLAG_SYSTEM must not appear in the app list.
        install("com.example.system", "Settings", "PK system", ApplicationInfo.FLAG_SYSTEM);

        ApkFileListActivity a = this.<ApkFileListActivity>open(R.id.tvApkFileList).get();
        // The progress dialog was shown with the extracting text and is already dismissed, because
        // the load ran inline.
        Dialog progress = dialog();
        assertEquals(a.getString(R.string.ae_extracting), shadowOf((ProgressDialog) progress).getMessage());
        assertFalse(progress.isShowing());
        RecyclerView list = a.mDataBinding.d;
        assertEquals(Arrays.asList(GAME, NOTES, "flc.ast"), packages(list));
        View notes = row(list, NOTES);
        assertEquals("Memo Pad(2.1)", text(notes, R.id.tvName));
        assertEquals("12.000B", text(notes, R.id.tvSize));

        // The search matches the label, "Memo Pad" for "memo". A text that matches nothing shows
        // the asserted view, and an empty text brings back every row and hides that view again.
        a.mDataBinding.a.setText("memo");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(NOTES), packages(list));
        a.mDataBinding.a.setText("nothing like it");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.mDataBinding.f.getVisibility());
        a.mDataBinding.a.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(GAME, NOTES, "flc.ast"), packages(list));
        assertEquals(View.GONE, a.mDataBinding.f.getVisibility());

        // Outside select mode, a row tap opens AppDetailDialog for that row's package.
        tap(row(list, GAME));
        AppDetailDialog sheet = (AppDetailDialog) dialog();
        assertTrue(sheet.isShowing());
        assertEquals(GAME, sheet.packageName);
    }

    /** Job 2: the sheet's details, copy rows, collection toggle, and its open and share actions. */
    @Test
    public void detailSheetShowsCopiesCollectsOpensAndShares() throws Exception {
        File apk = install(NOTES, "Memo Pad", "PK notes apk");
        ApkFileListActivity a = this.<ApkFileListActivity>open(R.id.tvApkFileList).get();
        tap(row(a.mDataBinding.d, NOTES));
        Dialog sheet = dialog();
        View v = sheet.getWindow().getDecorView();
        assertEquals("包名：" + NOTES, text(v, R.id.tvCopyCodeName));
        assertEquals("Memo Pad(2.1)", text(v, R.id.tvAppName));
        assertEquals("路径：" + apk.getPath(), text(v, R.id.tvCopyFilePath));
        assertEquals("大小：12.000B", text(v, R.id.tvAppSize));
        // The time shown is the APK file's lastModified, formatted as yyyy-MM-dd HH:mm.
        assertEquals("修改时间：" + TimeUtils.millis2String(apk.lastModified(), "yyyy-MM-dd HH:mm"), text(v, R.id.tvAppTime));

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy row puts its raw value, with no label prefix, on the clipboard and shows the
        // copied toast.
        tap(v.findViewById(R.id.tvCopyCodeName));
        assertEquals(NOTES, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", toast());
        tap(v.findViewById(R.id.tvCopyFilePath));
        assertEquals(apk.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View collect = v.findViewById(R.id.llCollection);
        // The first tap collects the package and marks the row selected. The second tap removes it
        // and also closes the sheet, so the later steps open the sheet again.
        tap(collect);
        assertTrue(collect.isSelected());
        assertEquals(Arrays.asList(NOTES), AeCollectManager.getInstance().getCollectPackageNames());
        tap(collect);
        assertFalse(AeCollectManager.getInstance().isPackageCollected(NOTES));
        assertFalse(sheet.isShowing());

        tap(row(a.mDataBinding.d, NOTES));
        // The install row starts the system's app details screen for the package, not an
        // installer.
        tap(dialog().findViewById(R.id.llInstall));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals("package:" + NOTES, open.getDataString());

        tap(row(a.mDataBinding.d, NOTES));
        tap(dialog().findViewById(R.id.llShare));
        // Share goes through a chooser, so the ACTION_SEND intent sits in its EXTRA_INTENT, and
        // the stream Uri reads back exactly the APK's bytes.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(Files.readAllBytes(apk.toPath()), ConvertUtils.inputStream2Bytes(app.getContentResolver().openInputStream(stream)));
    }

    /** Job 3: export from the sheet, confirm, progress, toast; the copy and its record in the records screen. */
    @Test
    public void exportCopiesApkAndRecordAppearsInRecords() throws Exception {
        File apk = install(NOTES, "Memo Pad", "PK notes apk");
        // The records screen is opened before the export, so the check that its list fills shows
        // it taking the new record while it is live.
        OutPutRecordActivity records = this.<OutPutRecordActivity>open(R.id.tvOutPutRecord).get();
        assertEquals(View.VISIBLE, records.mDataBinding.k.getVisibility());
        ApkFileListActivity a = this.<ApkFileListActivity>open(R.id.tvApkFileList).get();

        tap(row(a.mDataBinding.d, NOTES));
        tap(dialog().findViewById(R.id.llOutPut));
        String dir = AeExporter.getExportRootDir();
        // The confirm names the label and the export folder. After the positive button, the
        // exporting progress dialog was shown and then dismissed, and the success toast follows.
        assertEquals(a.getString(R.string.ae_export_file_tip1, "Memo Pad", dir), message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.ae_exporting), shadowOf((ProgressDialog) dialog()).getMessage());
        assertFalse(dialog().isShowing());
        assertEquals("导出成功", toast());
        File copy = new File(dir, NOTES + ".apk");
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(Arrays.asList(NOTES), packages(records.mDataBinding.g));
        assertEquals(View.GONE, records.mDataBinding.k.getVisibility());

        // New APK bytes make the second export find an existing copy with the same file name. The
        // test expects the negative button of that dialog to still write the new bytes, and the
        // records to keep a single row for the package.
        Files.write(apk.toPath(), "PK notes v2".getBytes());
        tap(row(a.mDataBinding.d, NOTES));
        tap(dialog().findViewById(R.id.llOutPut));
        assertEquals(a.getString(R.string.ae_export_file_already_exist_tip1, NOTES + ".apk", dir), message(dialog()));
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("PK notes v2", new String(Files.readAllBytes(copy.toPath())));
        assertEquals(Arrays.asList(NOTES), packages(records.mDataBinding.g));
    }

    /** Export rules: without all-files access only the settings screen opens; a missing APK toasts the failure. */
    @Test
    public void exportNeedsAllFilesAccessAndReportsFailure() throws Exception {
        File apk = install(NOTES, "Memo Pad", "PK notes apk");
        AeCollectManager.getInstance().addPackageName(NOTES);
        // MODE_IGNORED denies the manage-external-storage op, so all-files access is missing.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        FileCollectActivity collect = this.<FileCollectActivity>open(R.id.tvFileCollect).get();
        tap(row(collect.mDataBinding.g, NOTES));
        Dialog sheet = dialog();
        tap(sheet.findViewById(R.id.llOutPut));
        // Without that access, export only opens the all-files access settings for the app's own
        // package; no confirm appears, so the sheet is still the latest dialog.
        Intent settings = shadowOf(collect).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:flc.ast", settings.getDataString());
        assertSame(sheet, dialog());

        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With access allowed, deleting the APK makes the confirmed export fail: a failure toast
        // appears and no export record is added.
        assertTrue(apk.delete());
        InstallAppActivity install = this.<InstallAppActivity>open(R.id.tvInstallApp).get();
        tap(row(install.mDataBinding.rvApp, NOTES));
        tap(dialog().findViewById(R.id.llOutPut));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("导出失败", toast());
        assertTrue(AeExporter.getInstance().getExportInfos().isEmpty());
    }

    /** Job 4: the installed list with refresh, select mode and uninstall of the selected; a tap opens the sheet. */
    @Test
    public void installedAppsRefreshSelectAndUninstall() throws Exception {
        install(NOTES, "Memo Pad", "PK notes apk");
        ActivityController<InstallAppActivity> c = open(R.id.tvInstallApp);
        InstallAppActivity a = c.get();
        RecyclerView list = a.mDataBinding.rvApp;
        assertEquals(Arrays.asList(NOTES, "flc.ast"), packages(list));
        install(GAME, "Block Game", "PK game");
        // Refresh reads the package list again, so GAME, installed after the screen opened, shows
        // up.
        tap(a.mDataBinding.btnRefreshData);
        assertEquals(Arrays.asList(GAME, NOTES, "flc.ast"), packages(list));

        tap(a.mDataBinding.btnPowerPort);
        assertEquals(View.VISIBLE, a.mDataBinding.editModeBar.getVisibility());
        // In select mode, delete with nothing selected only toasts and starts no uninstall.
        tap(a.mDataBinding.tvDel);
        assertEquals("请先选择要删除的项", toast());
        assertNull(nextFromApp());
        // Select-all toggles: the first tap selects all three rows, the second clears them all.
        tap(a.mDataBinding.tvClickAll);
        assertEquals("已选择3项", a.mDataBinding.tvTitle.getText().toString());
        tap(a.mDataBinding.tvClickAll);
        assertEquals("已选择0项", a.mDataBinding.tvTitle.getText().toString());
        tap(row(list, NOTES));
        tap(row(list, GAME));
        assertEquals("已选择2项", a.mDataBinding.tvTitle.getText().toString());
        // One ACTION_DELETE is started for each selected package, in no fixed order, so the names
        // are sorted. The screen then leaves select mode.
        tap(a.mDataBinding.tvDel);
        List<String> asked = new ArrayList<>();
        for (Intent i; (i = nextFromApp()) != null; ) {
            assertEquals(Intent.ACTION_DELETE, i.getAction());
            asked.add(i.getData().getSchemeSpecificPart());
        }
        asked.sort(null);
        assertEquals(Arrays.asList(GAME, NOTES), asked);
        assertEquals(View.VISIBLE, a.mDataBinding.normalModeBar.getVisibility());

        uninstalled(GAME);
        // Pausing and resuming makes the screen reload, which drops the removed package.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(NOTES, "flc.ast"), packages(list));

        tap(row(list, NOTES));
        // From this screen the sheet's uninstall starts the delete screen at once, with no confirm
        // pressed first.
        tap(dialog().findViewById(R.id.llUnInstall));
        assertEquals("package:" + NOTES, nextFromApp().getDataString());
    }

    /** Job 5: the collected apps; select and delete after a confirm; removing from the sheet reloads. */
    @Test
    public void collectedAppsDeleteSelectedAfterConfirm() throws Exception {
        install(NOTES, "Memo Pad", "PK notes apk");
        install(GAME, "Block Game", "PK game");
        AeCollectManager.getInstance().addPackageName(NOTES);
        AeCollectManager.getInstance().addPackageName(GAME);
        FileCollectActivity a = this.<FileCollectActivity>open(R.id.tvFileCollect).get();
        RecyclerView list = a.mDataBinding.g;
        assertEquals(Arrays.asList(GAME, NOTES), packages(list));

        // After one row is picked and the confirm is accepted, only GAME stays collected and
        // listed.
        tap(a.mDataBinding.b);
        assertEquals(View.VISIBLE, a.mDataBinding.a.getVisibility());
        tap(row(list, NOTES));
        assertEquals("已选择1项", a.mDataBinding.j.getText().toString());
        tap(a.mDataBinding.i);
        assertEquals("确定将选中的应用移出收藏吗？", message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(GAME), AeCollectManager.getInstance().getCollectPackageNames());
        assertEquals(Arrays.asList(GAME), packages(list));
        assertEquals(View.VISIBLE, a.mDataBinding.f.getVisibility());

        // Removing the last package from the sheet reloads the list to empty. With no rows, the
        // same tap that started selecting earlier only shows a no-data toast.
        tap(row(list, GAME));
        tap(dialog().findViewById(R.id.llCollection));
        assertTrue(AeCollectManager.getInstance().getCollectPackageNames().isEmpty());
        assertEquals(View.VISIBLE, a.mDataBinding.k.getVisibility());
        tap(a.mDataBinding.b);
        assertEquals("暂无数据", toast());
        assertEquals(View.GONE, a.mDataBinding.a.getVisibility());
    }

    /** Job 6: the records; the sheet opens the folder and deletes one; select mode deletes the rest; no calls after destroy. */
    @Test
    public void exportRecordsOpenFolderAndDelete() throws Exception {
        install(NOTES, "Memo Pad", "PK notes apk");
        install(GAME, "Block Game", "PK game");
        // Both exports happen before the screen opens, so its first load already lists them.
        AeExporter.getInstance().export(NOTES);
        AeExporter.getInstance().export(GAME);
        ActivityController<OutPutRecordActivity> c = open(R.id.tvOutPutRecord);
        OutPutRecordActivity a = c.get();
        RecyclerView list = a.mDataBinding.g;
        assertEquals(Arrays.asList(GAME, NOTES), packages(list));
        String dir = AeExporter.getExportRootDir();

        tap(row(list, NOTES));
        assertEquals("包名：" + NOTES, text(dialog().getWindow().getDecorView(), R.id.tvCopyCodeName));
        // In the records screen's sheet, the export row opens the export folder with ACTION_VIEW
        // and does not export again.
        tap(dialog().findViewById(R.id.llOutPut));
        Intent folder = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, folder.getAction());
        assertEquals(UriUtils.file2Uri(new File(dir)), folder.getData());

        tap(row(list, NOTES));
        // Deleting a record needs a confirm that names the label; it removes the copied file and
        // the row.
        tap(dialog().findViewById(R.id.llRecordUnInstall));
        assertEquals("确定删除“Memo Pad”吗？", message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(dir, NOTES + ".apk").exists());
        assertEquals(Arrays.asList(GAME), packages(list));

        tap(a.mDataBinding.b);
        tap(a.mDataBinding.l);
        assertEquals("已选择1项", a.mDataBinding.j.getText().toString());
        tap(a.mDataBinding.i);
        assertEquals("确定删除选中的导出记录吗？", message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(dir, GAME + ".apk").exists());
        assertTrue(AeExporter.getInstance().getExportInfos().isEmpty());
        assertEquals(View.VISIBLE, a.mDataBinding.k.getVisibility());

        // Once the screen is destroyed, a new export no longer reaches its adapter, so the screen
        // has let go of the exporter's listeners.
        c.pause().stop().destroy();
        AeExporter.getInstance().export(NOTES);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OutPutRecordActivity.getExportedAppAdapter(a).getData().isEmpty());
    }

    /** Uninstall from the sheet: a confirm, the system's uninstall screen, and the row goes once the user returns. */
    @Test
    public void sheetUninstallDropsRowWhenUserReturns() throws Exception {
        install(NOTES, "Memo Pad", "PK notes apk");
        install(GAME, "Block Game", "PK game");
        AeCollectManager.getInstance().addPackageName(NOTES);
        AeCollectManager.getInstance().addPackageName(GAME);
        ActivityController<ApkFileListActivity> apps = open(R.id.tvApkFileList);
        RecyclerView appList = apps.get().mDataBinding.d;
        // Both screens stay open, so each must notice the uninstall on its own.
        ActivityController<FileCollectActivity> collect = open(R.id.tvFileCollect);
        RecyclerView collectList = collect.get().mDataBinding.g;

        tap(row(appList, NOTES));
        tap(dialog().findViewById(R.id.llUnInstall));
        assertEquals("确定卸载“Memo Pad”吗？", message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        Intent delete = nextFromApp();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + NOTES, delete.getDataString());
        uninstalled(NOTES);
        apps.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The row goes only after the screen resumes; before that, the collected list still shows
        // GAME.
        assertEquals(Arrays.asList(GAME, "flc.ast"), packages(appList));

        tap(row(collectList, GAME));
        tap(dialog().findViewById(R.id.llUnInstall));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("package:" + GAME, nextFromApp().getDataString());
        assertTrue(packages(collectList).contains(GAME));
        uninstalled(GAME);
        collect.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(packages(collectList).contains(GAME));
    }

    /**
     * Bulk deletes while the main thread takes each emitted item at once (as it may on a device, where
     * the background loop runs on its own thread): every selected item is handled.
     */
    @Test
    public void bulkDeletesHandleEverySelectedItem() throws Exception {
        install(NOTES, "Memo Pad", "PK notes apk");
        install(GAME, "Block Game", "PK game");
        AeCollectManager.getInstance().addPackageName(NOTES);
        AeCollectManager.getInstance().addPackageName(GAME);
        AeExporter.getInstance().export(NOTES);
        AeExporter.getInstance().export(GAME);
        // The trampoline main scheduler hands each emitted item to the main thread at once, while
        // the background loop is still running.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());

        InstallAppActivity install = this.<InstallAppActivity>open(R.id.tvInstallApp).get();
        tap(install.mDataBinding.btnPowerPort);
        tap(install.mDataBinding.tvClickAll);
        tap(install.mDataBinding.tvDel);
        int asked = 0;
        while (nextFromApp() != null) asked++;
        // Three delete intents: NOTES, GAME and flc.ast, all selected together.
        assertEquals(3, asked);

        FileCollectActivity collect = this.<FileCollectActivity>open(R.id.tvFileCollect).get();
        tap(collect.mDataBinding.b);
        tap(collect.mDataBinding.l);
        tap(collect.mDataBinding.i);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        // Select-all and a confirmed delete empty the collections, and the same steps on the
        // records screen empty the exporter's records.
        assertTrue(AeCollectManager.getInstance().getCollectPackageNames().isEmpty());

        OutPutRecordActivity records = this.<OutPutRecordActivity>open(R.id.tvOutPutRecord).get();
        tap(records.mDataBinding.b);
        tap(records.mDataBinding.l);
        tap(records.mDataBinding.i);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(AeExporter.getInstance().getExportInfos().isEmpty());
    }
}
