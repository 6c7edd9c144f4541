/*
 * Stands in for one of utilcode's minified names (StringUtils): hands on to utilcodex's StringUtils.
 */
package com.blankj.utilcode.util;

public final class b0_2 {

    public static boolean g(String s) {
        return StringUtils.isSpace(s);
    }
}
