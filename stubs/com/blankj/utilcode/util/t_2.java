/*
 * Stands in for one of utilcode's minified names (PermissionUtils.SimpleCallback): it is utilcodex's
 * interface under that name.
 */
package com.blankj.utilcode.util;

public interface t_2 extends PermissionUtils.SimpleCallback {
}
