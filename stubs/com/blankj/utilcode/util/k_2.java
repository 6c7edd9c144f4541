/*
 * Stands in for one of utilcode's minified names (FileUtils): each member hands on to utilcodex's
 * FileUtils.
 */
package com.blankj.utilcode.util;

import java.io.File;
import java.util.ArrayList;

public final class k_2 {

    public static boolean a(File srcDir, File destDir) {
        return FileUtils.copy(srcDir, destDir);
    }

    public static boolean b(File srcFile, File destFile) {
        return FileUtils.copy(srcFile, destFile);
    }

    public static boolean e(String filePath) {
        return FileUtils.delete(filePath);
    }

    public static File h(String filePath) {
        return FileUtils.getFileByPath(filePath);
    }

    public static String i(String filePath) {
        return FileUtils.getFileExtension(filePath);
    }

    public static long j(String filePath) {
        return FileUtils.getFileLastModified(filePath);
    }

    public static String l(String filePath) {
        return FileUtils.getFileName(filePath);
    }

    public static String n(String filePath) {
        return FileUtils.getSize(filePath);
    }

    public static ArrayList<File> q(String dirPath) {
        return new ArrayList<>(FileUtils.listFilesInDir(dirPath));
    }

    public static boolean s(String filePath, String newName) {
        return FileUtils.rename(filePath, newName);
    }
}
