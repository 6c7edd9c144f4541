/*
 * Stand-in for the stark SDK's MIME helper (vendor code no registry serves): a file's type by its
 * extension, from Android's MimeTypeMap.
 */
package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.util.Locale;

public class MimeUtils {

    public static boolean isAudioMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT));
        return type != null && type.startsWith("audio/");
    }
}
