package com.valtaza.apkextract.lib.model;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Finds the installed non-system apps whose name or package name contains a keyword.
 */
public class AeAppSearcher {

    private static final AeAppSearcher INSTANCE = new AeAppSearcher();

    public static AeAppSearcher getInstance() {
        return INSTANCE;
    }

    /** Searches on an io thread; the callback gets the matches on the main thread. */
    public void search(String keyword, PackageNamesCallback callback) {
        Single.fromCallable(() -> find(keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onPackageNamesLoaded);
    }

    private static ArrayList<String> find(String keyword) {
        String key = keyword.toLowerCase(Locale.ROOT);
        ArrayList<String> found = new ArrayList<>();
        for (String packageName : AeUtil.getNoSystemInstalledPackageNames()) {
            if (AppUtils.getAppName(packageName).toLowerCase(Locale.ROOT).contains(key)
                    || packageName.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(packageName);
            }
        }
        return found;
    }
}
