package com.valtaza.apkextract.lib.model;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the installed apps from the PackageManager.
 */
public class AeUtil {

    /** The installed apps that are not part of the system image. */
    public static List<String> getNoSystemInstalledPackageNames() {
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : Utils.getApp().getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        return names;
    }
}
