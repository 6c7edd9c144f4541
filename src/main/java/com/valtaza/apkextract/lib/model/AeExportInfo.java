package com.valtaza.apkextract.lib.model;

/**
 * One exported APK: the app it came from and the file it was copied to.
 */
public class AeExportInfo {
    public String appName;
    public String packageName;
    public String filePath;

    public AeExportInfo(String appName, String packageName, String filePath) {
        this.appName = appName;
        this.packageName = packageName;
        this.filePath = filePath;
    }
}
