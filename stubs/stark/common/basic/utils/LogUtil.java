/*
 * Stand-in for the stark SDK's logger (vendor code no registry serves): writes to logcat.
 */
package stark.common.basic.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    private static final String TAG = "stark";

    public static void e(Object... msgs) {
        String[] texts = new String[msgs.length];
        for (int i = 0; i < msgs.length; i++) {
            texts[i] = String.valueOf(msgs[i]);
        }
        Log.e(TAG, TextUtils.join(" ", texts));
    }
}
