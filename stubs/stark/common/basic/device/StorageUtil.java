/*
 * Stand-in for the stark SDK's storage info (vendor code no registry serves): file-system figures of
 * the shared external storage.
 */
package stark.common.basic.device;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {

    public static StatFs getExternalMemory() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath());
    }
}
