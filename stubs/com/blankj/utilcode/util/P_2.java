/*
 * Stands in for one of utilcode's minified names (TimeUtils): hands on to utilcodex's TimeUtils.
 */
package com.blankj.utilcode.util;

public final class P_2 {

    public static String a(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
