/*
 * Stands in for one of utilcode's minified names (PathUtils): hands on to utilcodex's PathUtils.
 * b() is the app's files folder, the same base that stark's FileUtil.generateFilePath uses.
 */
package com.blankj.utilcode.util;

public final class q {

    public static String b() {
        return PathUtils.getInternalAppFilesPath();
    }
}
