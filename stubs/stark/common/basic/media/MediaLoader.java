/*
 * Stand-in for the stark SDK's MediaLoader (vendor code no registry serves): queries the device's
 * MediaStore through the app's ContentResolver (utilcodex Utils.getApp()). Call it off the main
 * thread.
 */
package stark.common.basic.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    /** Every audio file on the device, newest first. */
    public static List<AudioBean> loadAudio() {
        Uri base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE};
        List<AudioBean> list = new ArrayList<>();
        try (Cursor c = resolver().query(base, projection, null, null,
                MediaStore.Audio.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                list.add(new AudioBean(c.getString(1), c.getString(2),
                        ContentUris.withAppendedId(base, c.getLong(0)), c.getLong(3)));
            }
        }
        return list;
    }

    /**
     * Every file whose extension is one of the given types, newest first. A type is written like a
     * MIME type, "application/pdf": the part after the "/" is the file extension.
     */
    public static List<MediaInfo> loadDoc(List<String> types) {
        List<MediaInfo> list = new ArrayList<>();
        if (types == null || types.isEmpty()) {
            return list;
        }
        StringBuilder selection = new StringBuilder();
        String[] args = new String[types.size()];
        for (int i = 0; i < args.length; i++) {
            String type = types.get(i);
            args[i] = "%." + type.substring(type.indexOf('/') + 1);
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
        }
        Uri base = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
        try (Cursor c = resolver().query(base, projection, selection.toString(), args,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                list.add(new MediaInfo(c.getString(1), c.getString(2),
                        ContentUris.withAppendedId(base, c.getLong(0)), c.getLong(3)));
            }
        }
        return list;
    }

    private static ContentResolver resolver() {
        return Utils.getApp().getContentResolver();
    }
}
