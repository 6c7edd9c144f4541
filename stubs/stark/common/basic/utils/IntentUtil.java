/*
 * Stand-in for the stark SDK's intent helper (vendor code no registry serves): opens the system's
 * audio picker; the picked Uri comes back to onActivityResult with the request code.
 */
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Intent;

public class IntentUtil {

    public static void pickAudio(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
