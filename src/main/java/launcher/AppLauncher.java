/*
 * Opens a file in whichever app handles a view intent for its content Uri, typed from the file's
 * extension through MimeTypeMap. It shows a short toast when no app accepts the intent, and one
 * shared instance serves all callers.
 */
package launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.Locale;

import flc.ast.R;

/**
 * Opens a file in another app: a view intent with the file's content Uri (utilcode's FileProvider)
 * and the MIME type of its extension.
 */
public class AppLauncher {
    private static final AppLauncher INSTANCE = new AppLauncher();

    public static AppLauncher getInstance() {
        return INSTANCE;
    }

    public void openFile(Context context, File file) {
        // Lower-casing first lets "PDF" and "pdf" map to the same MIME type.
        String ext = FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriUtils.file2Uri(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A non-Activity context has no task to join, so the new-task flag is needed to start the
        // viewer from it.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(R.string.open_file_none);
        }
    }
}
