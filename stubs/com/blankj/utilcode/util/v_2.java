/*
 * Stands in for one of utilcode's minified names (PermissionUtils): a request holds its permissions
 * (a) and callback (d); j is the request in progress. Each member hands on to utilcodex's
 * PermissionUtils.
 */
package com.blankj.utilcode.util;

public final class v_2 {

    public static v_2 j;

    public String[] a;
    public t_2 d;

    public static boolean c(String... permissions) {
        return PermissionUtils.isGranted(permissions);
    }

    public void d() {
        PermissionUtils.permission(a).callback(d).request();
    }
}
