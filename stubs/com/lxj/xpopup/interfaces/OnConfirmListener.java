/*
 * Stand-in for xpopup's confirm listener (xpopup is not served here): told when the user confirms.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
