/*
 * Stand-in for the stark SDK's dialog helper (vendor code no registry serves): a confirm dialog with
 * a title, a text, cancel and OK; OK tells the listener.
 */
package stark.common.basic.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtil {

    public static AlertDialog asConfirm(Context context, String title, String content, OnConfirmListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) listener.onConfirm();
                })
                .create();
    }
}
