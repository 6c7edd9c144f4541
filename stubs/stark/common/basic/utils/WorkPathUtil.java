/*
 * Stand-in for the stark SDK's work-path helper (vendor code no registry serves): new output paths in
 * the app's work folder (under the app's files folder, utilcodex PathUtils), made if missing.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class WorkPathUtil {

    public static String generateAudioFilePathByName(String fileName) {
        return workDir() + fileName;
    }

    /** A new name with the source's extension, e.g. "/x/a.mp4" gives "<work>/1700000000000.mp4". */
    public static String generateVideoFilePath(String srcPath) {
        return workDir() + System.currentTimeMillis() + "." + FileUtils.getFileExtension(srcPath);
    }

    private static String workDir() {
        String dir = PathUtils.getInternalAppFilesPath() + "/work/";
        FileUtils.createOrExistsDir(dir);
        return dir;
    }
}
