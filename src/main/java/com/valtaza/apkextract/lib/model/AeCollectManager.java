/*
 * Each read loads the whole set from SharedPreferences, and each change writes the whole set back,
 * so no cached copy can go stale. Adding a name twice keeps one entry.
 */
package com.valtaza.apkextract.lib.model;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The package names the user collected, kept in SharedPreferences.
 */
public class AeCollectManager {

    private static final String KEY_COLLECT = "ae_collect_package_names";
    private static final AeCollectManager INSTANCE = new AeCollectManager();

    public static AeCollectManager getInstance() {
        return INSTANCE;
    }

    private Set<String> load() {
        // Copied into a new HashSet because the set SharedPreferences returns must not be
        // modified; edits go to the copy.
        return new HashSet<>(SPUtils.getInstance().getStringSet(KEY_COLLECT));
    }

    public List<String> getCollectPackageNames() {
        return new ArrayList<>(load());
    }

    public boolean isPackageCollected(String packageName) {
        return load().contains(packageName);
    }

    /**
     * synchronized keeps two read-modify-write cycles from overwriting each other's change.
     */
    public synchronized void addPackageName(String packageName) {
        Set<String> names = load();
        names.add(packageName);
        SPUtils.getInstance().put(KEY_COLLECT, names);
    }

    public synchronized void delPackageName(String packageName) {
        Set<String> names = load();
        names.remove(packageName);
        SPUtils.getInstance().put(KEY_COLLECT, names);
    }
}
