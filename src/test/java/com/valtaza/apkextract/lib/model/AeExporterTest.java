/*
 * Tests the export, collection and search helpers against packages installed into Robolectric's
 * package manager. setUp mounts external storage, runs IO work with trampoline and clears SPUtils.
 * It then installs one ordinary app and one flagged FLAG_SYSTEM, each backed by a temp file with
 * known bytes. Finally it adds a listener to the AeExporter singleton that logs add and del events
 * in order. tearDown removes that listener and resets RxJava so nothing carries into the next
 * test. Results that reach the main looper are flushed with idle() before they are checked.
 */
package com.valtaza.apkextract.lib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The exporter, collection and search over installed packages, as the app-tool screens use them. */
@RunWith(RobolectricTestRunner.class)
public class AeExporterTest {

    /**
     * Event log filled by the listener below. JUnit builds a new test instance per test, so each
     * test starts with it empty.
     */
    private final List<String> events = new ArrayList<>();
    private final AeExportListener listener = new AeExportListener() {
        @Override
        public void onAddExportInfo(AeExportInfo exportInfo) {
            events.add("add " + exportInfo.packageName);
        }

        @Override
        public void onDelExportInfo(AeExportInfo exportInfo) {
            events.add("del " + exportInfo.packageName);
        }
    };
    private byte[] apkBytes;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Work on Schedulers.io() runs on the calling thread, so an export's copy is done by the
        // time one idle() has flushed the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // SPUtils keeps its SharedPreferences across tests in one sandbox
        SPUtils.getInstance().clear();
        // Every installed package's apk holds these same bytes, which the export test compares
        // byte for byte.
        apkBytes = "PK fake apk".getBytes();
        install("com.example.notes", "Memo Pad", 0);
        install("com.example.settings", "System Settings", ApplicationInfo.FLAG_SYSTEM);
        // The exporter is a singleton, so the listener is added here and removed in tearDown to
        // keep one test's listener from logging another test's events.
        AeExporter.getInstance().addListener(listener);
    }

    @After
    public void tearDown() {
        AeExporter.getInstance().delListener(listener);
        RxJavaPlugins.reset();
    }

    private void install(String packageName, String label, int flags) throws Exception {
        // The temp file's name starts with the package name and ends in .apk, and sourceDir below
        // points at it as the package's apk.
        File apk = File.createTempFile(packageName, ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(apkBytes);
        }
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        // The app name the exporter records, "Memo Pad", comes from this label.
        app.nonLocalizedLabel = label;
        app.flags = flags;
        app.sourceDir = apk.getPath();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(Utils.getApp().getPackageManager()).installPackage(info);
    }

    private static String stored() {
        // All stored preferences as one string, so contains checks whether a package name appears
        // in any key or value.
        return String.valueOf(SPUtils.getInstance().getAll());
    }

    @Test
    public void exportCopiesApkRecordsItAndDelExportUndoesBoth() throws Exception {
        AeExporter exporter = AeExporter.getInstance();
        assertFalse(exporter.isExportExist("com.example.notes"));

        assertTrue(exporter.export("com.example.notes"));
        shadowOf(Looper.getMainLooper()).idle();
        // The expected path is built from the exporter's own root dir and file-name rule, and it
        // must lie under external storage.
        File file = new File(AeExporter.getExportRootDir(), AeExporter.getExportFileName("com.example.notes"));
        assertTrue(file.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
        assertTrue(Arrays.equals(apkBytes, Files.readAllBytes(file.toPath())));
        assertTrue(exporter.isExportExist("com.example.notes"));
        AeExportInfo info = exporter.getExportInfos().get(0);
        assertEquals("Memo Pad", info.appName);
        assertTrue(stored().contains("com.example.notes"));
        // Exactly one add event, for the exported package.
        assertEquals(Arrays.asList("add com.example.notes"), events);

        // Deleting removes the file and the record and logs a del after the earlier add.
        exporter.delExport(info);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertTrue(exporter.getExportInfos().isEmpty());
        assertEquals(Arrays.asList("add com.example.notes", "del com.example.notes"), events);
    }

    @Test
    public void exportOfUnknownPackageFails() {
        // A package that isn't installed returns false and leaves no record and no events.
        assertFalse(AeExporter.getInstance().export("com.example.missing"));
        assertTrue(AeExporter.getInstance().getExportInfos().isEmpty());
        assertTrue(events.isEmpty());
    }

    @Test
    public void installedListLeavesOutSystemApps() {
        // com.example.settings carries FLAG_SYSTEM, so it is left out of the list.
        List<String> names = AeUtil.getNoSystemInstalledPackageNames();
        assertTrue(names.contains("com.example.notes"));
        assertFalse(names.contains("com.example.settings"));
    }

    @Test
    public void collectionIsKeptInPreferences() {
        AeCollectManager manager = AeCollectManager.getInstance();
        // The collection lives in SPUtils, so the name shows in stored() and is gone from there
        // after the delete.
        manager.addPackageName("com.example.notes");
        assertTrue(manager.isPackageCollected("com.example.notes"));
        assertEquals(Arrays.asList("com.example.notes"), manager.getCollectPackageNames());
        assertTrue(stored().contains("com.example.notes"));

        manager.delPackageName("com.example.notes");
        assertFalse(manager.isPackageCollected("com.example.notes"));
        assertFalse(stored().contains("com.example.notes"));
    }

    @Test
    public void searchMatchesAppNameAndSkipsSystemApps() {
        List<List<String>> results = new ArrayList<>();
        // The lowercase "memo" matches "Memo Pad". "settings" matches only the system app, so its
        // list is empty. Callbacks reach the main looper, hence the idle, and arrive in call
        // order.
        AeAppSearcher.getInstance().search("memo", results::add);
        AeAppSearcher.getInstance().search("settings", results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Arrays.asList("com.example.notes"), Arrays.asList()), results);
    }
}
