/*
 * Takes the taps of both the app detail sheet and the export record sheet. Each tap goes to the
 * screen's own static helpers after casting activity to the class that mode names. App actions
 * read the package name from the screen's adapter at tap time, so they act on whichever row now
 * sits at position. The uninstall confirm goes through ActivityActionDispatcher with this listener
 * and a code chosen from mode.
 */
package callback;

import android.content.Context;
import android.content.Intent;

import app.ast.activity.ActivityActionDispatcher;
import app.ast.activity.ApkFileListActivity;
import app.ast.activity.FileCollectActivity;
import app.ast.activity.OutPutRecordActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.UriUtils;
import com.valtaza.apkextract.lib.model.AeExporter;

import java.io.File;

import flc.ast.R;
import listener.AppDetailListener;
import listener.OutPutDetailListener;
import stark.common.basic.utils.DialogUtil;

/**
 * Carries out the detail sheets' actions for the screen that opened them. mode names the screen:
 * 5 ApkFileListActivity, 7 FileCollectActivity (app sheet), 9 OutPutRecordActivity (record sheet);
 * position is the list row the sheet shows.
 */
public class ExportDetailListener implements AppDetailListener, OutPutDetailListener {
    public final int position;
    public final int mode;
    public final Object activity;

    public ExportDetailListener(int position, int mode, Object activity) {
        this.position = position;
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Any mode other than 5 is cast to FileCollectActivity, so callers use this only with mode 5
     * or 7.
     */
    private String packageName() {
        if (mode == 5) {
            return ApkFileListActivity.getAppAdapter((ApkFileListActivity) activity).getItem(position);
        }
        return FileCollectActivity.getCollectAdapter((FileCollectActivity) activity).getItem(position);
    }

    /** Shares the installed APK of packageName through the system chooser. */
    public static void share(Context context, String packageName) {
        // getAppPath gives the installed APK's path. file2Uri turns it into a URI for
        // EXTRA_STREAM, and the read-grant flag lets the receiving app open it.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive")
                .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(AppUtils.getAppPath(packageName))))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser with its default heading.
        context.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onCollectionRemoved() {
        // Only the collect screen reloads its list here; the other modes ignore the removal.
        if (mode == 7) {
            ((FileCollectActivity) activity).initData();
        }
    }

    /** Export. */
    @Override
    public void onPrimaryAction() {
        if (mode == 5) {
            ApkFileListActivity.callHandleExport((ApkFileListActivity) activity, packageName());
        } else {
            FileCollectActivity.callHandleExport((FileCollectActivity) activity, packageName());
        }
    }

    /** Record sheet: delete the record after a confirm. App sheet: uninstall after a confirm. */
    @Override
    public void onSecondaryAction() {
        // The record sheet hands the AeExportInfo at position to the screen's delete dialog and
        // returns before the uninstall path.
        if (mode == 9) {
            OutPutRecordActivity owner = (OutPutRecordActivity) activity;
            OutPutRecordActivity.invokeShowDelDialog(owner, OutPutRecordActivity.getExportedAppAdapter(owner).getItem(position));
            return;
        }
        Context context = (Context) activity;
        // The app name fills the tip text. The dispatcher gets code 1 for mode 5 and 7 otherwise.
        DialogUtil.asConfirm(context, context.getString(R.string.app_uninstall_title),
                context.getString(R.string.app_uninstall_tip, AppUtils.getAppName(packageName())),
                new ActivityActionDispatcher(this, mode == 5 ? 1 : 7)).show();
    }

    /** Open the app's system details page. */
    @Override
    public void onTertiaryAction() {
        if (mode == 5) {
            ApkFileListActivity.callLookAppDetail((ApkFileListActivity) activity, packageName());
        } else {
            FileCollectActivity.callLookAppDetail((FileCollectActivity) activity, packageName());
        }
    }

    @Override
    public void onQuaternaryAction() {
        share((Context) activity, packageName());
    }

    @Override
    public void onOpenOutputFolder() {
        // The "resource/folder" type asks a file manager to open the export folder.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(UriUtils.file2Uri(new File(AeExporter.getExportRootDir())), "resource/folder")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no app takes the intent, startActivity throws; the error is only logged and nothing
        // else happens.
        try {
            ((Context) activity).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
