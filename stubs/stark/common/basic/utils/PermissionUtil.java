/*
 * Stand-in for the stark SDK's permission request (vendor code no registry serves): asks Android for
 * runtime permissions through utilcodex's PermissionUtils and tells whether all were granted.
 */
package stark.common.basic.utils;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

public class PermissionUtil {

    private String[] permissions;

    public static PermissionUtil with(Activity activity) {
        return new PermissionUtil();
    }

    public PermissionUtil permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(Callback callback) {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onResult(true);
            }

            @Override
            public void onDenied() {
                callback.onResult(false);
            }
        }).request();
    }

    public interface Callback {
        void onResult(boolean allGranted);
    }
}
