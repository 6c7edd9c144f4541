package loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

/**
 * Reads the device's pictures or videos from MediaStore.
 */
public class MediaFileLoader {

    /** type 1: pictures, 2: videos; newest first. */
    public static ArrayList<SelectMediaEntity> loadByType(Context context, int type) {
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        Uri uri = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Pictures have no duration column; reading SIZE twice keeps the cursor's shape.
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                type == 2 ? MediaStore.Video.Media.DURATION : MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new SelectMediaEntity(cursor.getString(0), cursor.getLong(1), type == 2 ? cursor.getLong(2) : 0));
            }
        }
        return list;
    }
}
