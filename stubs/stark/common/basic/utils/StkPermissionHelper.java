/*
 * Stand-in for the stark SDK's permission helper (vendor code no registry serves). It explains the
 * request first when a description is given, then asks Android: runtime permissions through
 * utilcodex's PermissionUtils, all-files access through the system's settings screen (checked again
 * when the app comes back). The SDK's own names stand for the media permissions of the device's
 * Android version.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final String ACCESS_AUDIO = "stark.permission.ACCESS_AUDIO";

    public static Builder permission(String... permissions) {
        return new Builder(toAndroid(permissions), false);
    }

    public static Builder reqManageExternalStoragePermission() {
        return new Builder(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, true);
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return PermissionUtils.isGranted(toAndroid(ACCESS_IMAGE_VIDEO));
    }

    public static boolean hasGrantManageExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String[] toAndroid(String... permissions) {
        List<String> result = new ArrayList<>();
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        for (String permission : permissions) {
            if (ACCESS_IMAGE_VIDEO.equals(permission) && media) {
                result.add(Manifest.permission.READ_MEDIA_IMAGES);
                result.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else if (ACCESS_AUDIO.equals(permission) && media) {
                result.add(Manifest.permission.READ_MEDIA_AUDIO);
            } else if (ACCESS_IMAGE_VIDEO.equals(permission) || ACCESS_AUDIO.equals(permission)) {
                result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied(boolean isAlwaysDenied) {
        }
    }

    public static class Builder {
        private final String[] permissions;
        private final boolean manageStorage;
        private String desc;
        private ACallback callback;

        private Builder(String[] permissions, boolean manageStorage) {
            this.permissions = permissions;
            this.manageStorage = manageStorage;
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            boolean granted = manageStorage ? hasGrantManageExternalStoragePermission(Utils.getApp())
                    : PermissionUtils.isGranted(permissions);
            if (granted) {
                if (callback != null) callback.onGranted();
                return;
            }
            Activity activity = ActivityUtils.getTopActivity();
            if (TextUtils.isEmpty(desc) || activity == null) {
                ask();
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(desc)
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        if (callback != null) callback.onDenied(false);
                    })
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask())
                    .show();
        }

        private void ask() {
            if (manageStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                askAllFilesAccess();
                return;
            }
            PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    if (callback != null) callback.onGranted();
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    if (callback != null) callback.onDenied(!deniedForever.isEmpty());
                }
            }).request();
        }

        private void askAllFilesAccess() {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                if (callback != null) callback.onDenied(false);
                return;
            }
            Application app = activity.getApplication();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(@NonNull Activity resumed) {
                    if (resumed != activity) return;
                    app.unregisterActivityLifecycleCallbacks(this);
                    if (callback == null) return;
                    if (Environment.isExternalStorageManager()) {
                        callback.onGranted();
                    } else {
                        callback.onDenied(false);
                    }
                }

                @Override
                public void onActivityCreated(@NonNull Activity a, Bundle b) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity a) {
                }

                @Override
                public void onActivityPaused(@NonNull Activity a) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity a) {
                }
            });
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }
}
