/*
 * Stands in for one of utilcode's minified names (a class the shrinker merged from several utils'
 * static methods): each member hands on to the utilcodex method that does that work.
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.util.Collection;

public final class i_2 {

    public static String b(int precision, long byteSize) {
        return ConvertUtils.byte2FitMemorySize(byteSize, precision);
    }

    public static void e(String text) {
        ClipboardUtils.copyText(text);
    }

    public static boolean F(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    public static Bitmap g(Drawable drawable) {
        return ImageUtils.drawable2Bitmap(drawable);
    }

    public static void I() {
        PermissionUtils.launchAppDetailsSettings();
    }

    /** Called with no argument after a MediaStore delete; its callers tell nothing more, so it does nothing. */
    public static void j() {
    }

    public static Application k() {
        return Utils.getApp();
    }

    public static Drawable l(String packageName) {
        return AppUtils.getAppIcon(packageName);
    }

    public static void L(String packageName) {
        AppUtils.uninstallApp(packageName);
    }

    public static File O(Uri uri) {
        return UriUtils.uri2File(uri);
    }

    public static String o(String packageName) {
        return AppUtils.getAppName(packageName);
    }

    public static String p(String packageName) {
        return AppUtils.getAppPath(packageName);
    }

    public static String r(String packageName) {
        return AppUtils.getAppVersionName(packageName);
    }

    public static Intent w(String packageName, boolean isNewTask) {
        return IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, isNewTask);
    }
}
