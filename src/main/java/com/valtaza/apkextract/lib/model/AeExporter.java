/*
 * export copies an installed app's APK into the export folder under its package name and replaces
 * any earlier record for that package. delExport drops the record and the file. Both rewrite the
 * whole JSON list, then post to a snapshot of the listeners on the UI thread.
 */
package com.valtaza.apkextract.lib.model;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies installed apps' APKs into a public folder and keeps a record of each export in
 * SharedPreferences, so the records outlive the process. Listeners are told on the main thread.
 */
public class AeExporter {

    private static final String KEY_EXPORTS = "ae_export_infos";
    private static final AeExporter INSTANCE = new AeExporter();

    private final List<AeExportListener> mListeners = new ArrayList<>();

    public static AeExporter getInstance() {
        return INSTANCE;
    }

    /** The app-named folder in public external storage that receives the APKs. */
    public static String getExportRootDir() {
        return PathUtils.getExternalStoragePath() + File.separator + AppUtils.getAppName();
    }

    public static String getExportFileName(String packageName) {
        // For example, com.example.app becomes com.example.app.apk, so one package always maps to
        // one file.
        return packageName + ".apk";
    }

    private static File exportFile(String packageName) {
        return new File(getExportRootDir(), getExportFileName(packageName));
    }

    public boolean isExportExist(String packageName) {
        return FileUtils.isFileExists(exportFile(packageName));
    }

    /** Copies the app's installed APK (its sourceDir) into the export folder; true on success. */
    public synchronized Boolean export(String packageName) {
        String sourceDir = AppUtils.getAppPath(packageName);
        File dest = exportFile(packageName);
        // An empty source path stops before the copy. A failed copy returns false without writing
        // a record or telling listeners.
        if (sourceDir.isEmpty() || !FileUtils.copy(sourceDir, dest.getAbsolutePath())) {
            return false;
        }
        AeExportInfo info = new AeExportInfo(AppUtils.getAppName(packageName), packageName, dest.getAbsolutePath());
        List<AeExportInfo> infos = getExportInfos();
        // Removing before adding keeps one record per package; a repeat export moves that
        // package's record to the end.
        removeRecord(infos, packageName);
        infos.add(info);
        save(infos);
        ThreadUtils.runOnUiThread(() -> {
            // Iterating a copy lets a listener add or remove itself during the callback.
            for (AeExportListener listener : new ArrayList<>(mListeners)) {
                listener.onAddExportInfo(info);
            }
        });
        return true;
    }

    /** Removes the record and its file. */
    public synchronized void delExport(AeExportInfo info) {
        List<AeExportInfo> infos = getExportInfos();
        // The record is removed and saved before the file is deleted.
        removeRecord(infos, info.packageName);
        save(infos);
        FileUtils.delete(info.filePath);
        ThreadUtils.runOnUiThread(() -> {
            for (AeExportListener listener : new ArrayList<>(mListeners)) {
                listener.onDelExportInfo(info);
            }
        });
    }

    public List<AeExportInfo> getExportInfos() {
        // The "[]" default gives an empty list on first use. The result is copied into an
        // ArrayList so callers may change it.
        List<AeExportInfo> infos = GsonUtils.fromJson(SPUtils.getInstance().getString(KEY_EXPORTS, "[]"),
                GsonUtils.getListType(AeExportInfo.class));
        return new ArrayList<>(infos);
    }

    public void addListener(AeExportListener listener) {
        mListeners.add(listener);
    }

    public void delListener(AeExportListener listener) {
        mListeners.remove(listener);
    }

    private static void removeRecord(List<AeExportInfo> infos, String packageName) {
        // Walks backward so each removal does not shift indexes not yet visited, and every
        // duplicate record of the package is removed.
        for (int i = infos.size() - 1; i >= 0; i--) {
            if (infos.get(i).packageName.equals(packageName)) {
                infos.remove(i);
            }
        }
    }

    private static void save(List<AeExportInfo> infos) {
        SPUtils.getInstance().put(KEY_EXPORTS, GsonUtils.toJson(infos));
    }
}
