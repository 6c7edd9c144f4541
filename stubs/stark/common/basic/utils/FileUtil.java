/*
 * Stand-in for the stark SDK's file helper (vendor code no registry serves): paths in the app's files
 * folder (utilcodex PathUtils.getInternalAppFilesPath()).
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /** folder is given with a leading separator, e.g. "/myTemp"; the folder is made if missing. */
    public static String generateFilePath(String folder, String fileName) {
        String dir = PathUtils.getInternalAppFilesPath() + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + fileName;
    }
}
