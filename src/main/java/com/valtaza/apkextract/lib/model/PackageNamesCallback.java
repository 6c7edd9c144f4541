package com.valtaza.apkextract.lib.model;

import java.util.ArrayList;

/**
 * Receives a list of package names on the main thread.
 */
public interface PackageNamesCallback {
    void onPackageNamesLoaded(ArrayList<String> packageNames);
}
