/*
 * Serves MediaStore content URIs in Robolectric tests from one in-memory SQLite table. install
 * mounts external storage and registers the provider, and rows then come from add or from resolver
 * inserts. Every query, update, delete, getType and openFile call builds its WHERE clause through
 * where, so a collection URI filters by media_type and a trailing number filters by _id. Rows last
 * only as long as this provider instance, and openFile opens whatever path a row keeps in _data.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * The host's part for tests: mounted external storage and a MediaStore that lists the files a test
 * adds (Robolectric has no media provider). Images, video, audio and files share one table, told
 * apart by media_type, as on a device.
 */
public class HostMediaStore extends ContentProvider {

    /**
     * Created in onCreate, which Robolectric runs while setting up the provider, so add and every
     * override may assume it is open.
     */
    private SQLiteDatabase db;

    /** Mounts external storage and registers the media provider. */
    public static HostMediaStore install() {
        // Storage is mounted before the provider exists, because insert builds missing paths under
        // Environment.getExternalStorageDirectory().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        return Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Lists file as a media file of mimeType; durationMs is kept for audio and video. */
    public Uri add(File file, String mimeType, long durationMs) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        // Only the last extension is cut: "clip.mp4" gives "clip", "a.b.png" gives "a.b", and a
        // name without a dot is kept whole.
        values.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put("_size", file.length());
        // lastModified is in milliseconds, and the date columns hold seconds, hence the division
        // by 1000.
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("duration", durationMs);
        values.put("mime_type", mimeType);
        // The part before the slash picks the type, so "video/mp4" gives "video" and
        // MEDIA_TYPE_VIDEO. mimeType must contain a slash, or substring(0, -1) throws.
        values.put("media_type", mediaType(mimeType.substring(0, mimeType.indexOf('/'))));
        long id = db.insert("files", null, values);
        // A file URI is returned, which where resolves by _id alone, whatever media_type the row
        // has.
        return Uri.parse("content://media/external/file/" + id);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so nothing is kept between test runs.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, duration INTEGER,"
                + " mime_type TEXT, media_type INTEGER, relative_path TEXT, width INTEGER, height INTEGER,"
                + " is_pending INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // where joins the URI's filter to the caller's selection, and args bind only the
        // placeholders in that selection.
        return db.query("files", projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The row is a copy, so the _data and media_type added below do not show up in the
        // caller's values.
        ContentValues row = new ContentValues(values);
        // A caller that gives no _data gets a path under external storage, e.g. relative_path
        // "Pictures/App" and display name "a.png" give <external>/Pictures/App/a.png. The parent
        // directories are made so that openFile can create the file later.
        if (!row.containsKey("_data")) {
            String dir = row.getAsString("relative_path");
            File file = new File(Environment.getExternalStorageDirectory(),
                    (dir == null ? "" : dir + "/") + row.getAsString("_display_name"));
            file.getParentFile().mkdirs();
            row.put("_data", file.getAbsolutePath());
        }
        List<String> segments = uri.getPathSegments();
        if (segments.size() > 1 && !"file".equals(segments.get(1))) {
            row.put("media_type", mediaType(segments.get(1)));
        }
        // The new row id is appended to the URI the row was inserted under, e.g.
        // .../images/media/7.
        return withId(uri, db.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        // Gives the mime_type of the first row the URI matches, or null when none matches.
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A URI that matches no row throws FileNotFoundException. MODE_CREATE is added so that a
        // row made by insert, which only records a path, can be opened for writing before the file
        // exists.
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(c.getString(0));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode)
                    | ParcelFileDescriptor.MODE_CREATE);
        }
    }

    private static Uri withId(Uri uri, long id) {
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    /** content://media/<volume>/(images|video|audio)/media[/id] or content://media/<volume>/file[/id]. */
    private static String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        // "1" matches every row, and it is kept for URIs with fewer than two path segments.
        String clause = "1";
        String id = null;
        if (segments.size() > 1 && "file".equals(segments.get(1))) {
            id = segments.size() > 2 ? segments.get(2) : null;
        } else if (segments.size() > 1) {
            clause = "media_type=" + mediaType(segments.get(1));
            id = segments.size() > 3 ? segments.get(3) : null;
        }
        // Parsing the id means a non-numeric last segment throws NumberFormatException instead of
        // going into the SQL.
        if (id != null) clause += " AND _id=" + Long.parseLong(id);
        // The caller's selection is put in parentheses so that an OR inside it cannot widen the
        // URI's filter.
        return TextUtils.isEmpty(selection) ? clause : clause + " AND (" + selection + ")";
    }

    /**
     * Takes both MIME prefixes ("image") and collection names ("images"). Any other kind, such as
     * "text" or "file", maps to MEDIA_TYPE_NONE.
     */
    private static int mediaType(String kind) {
        switch (kind) {
            case "image":
            case "images":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "audio":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            case "video":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            default:
                return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        }
    }
}
