/*
 * Stand-in for the stark SDK's private-to-public file copier (vendor code no registry serves): it
 * copies a file of the app's own folders into the shared Music or Movies folder, through MediaStore
 * from Android 10, by a file copy and a media scan before.
 */
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    public static void copyPrivateAudioToPublic(Context context, String srcPath, String displayName) {
        copy(context, srcPath, displayName, Environment.DIRECTORY_MUSIC, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    public static void copyPrivateVideoToPublic(Context context, String srcPath) {
        copy(context, srcPath, FileUtils.getFileName(srcPath), Environment.DIRECTORY_MOVIES, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    private static void copy(Context context, String srcPath, String displayName, String folder, Uri collection) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dest = new File(Environment.getExternalStoragePublicDirectory(folder), displayName);
            if (FileUtils.copy(new File(srcPath), dest)) FileUtils.notifySystemToScan(dest);
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        Uri uri = resolver.insert(collection, values);
        if (uri == null) return;
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = resolver.openOutputStream(uri)) {
            android.os.FileUtils.copy(in, out);
        } catch (Exception e) {
            e.printStackTrace();
            resolver.delete(uri, null, null);
        }
    }
}
