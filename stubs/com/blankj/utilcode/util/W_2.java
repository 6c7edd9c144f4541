/*
 * Stands in for one of utilcode's minified names (ToastUtils): each member hands on to utilcodex's
 * ToastUtils. Fields a, b, c are the maker's gravity and x/y offsets (-1: not set).
 */
package com.blankj.utilcode.util;

public final class W_2 {

    public int a = -1;
    public int b = -1;
    public int c = -1;

    public static W_2 a() {
        return new W_2();
    }

    public static void b(CharSequence text, int duration, W_2 maker) {
        ToastUtils.make().setGravity(maker.a, maker.b, maker.c).setDurationIsLong(duration == 1).show(text);
    }

    public static void c(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void d(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
