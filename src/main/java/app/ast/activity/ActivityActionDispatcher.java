/*
 * Routes dialog, permission, package-list and media-edit callbacks to screen actions, choosing the
 * target by the mode number and casting the owner to the screen that mode serves. The owner's type
 * must therefore match the mode, or the callback fails with a ClassCastException. For uninstall, a
 * confirm dispatcher in mode 1 or 7 requests the package-delete permission through a second
 * dispatcher, in mode 0 or 6, whose owner is the first one. Its onGranted then walks two owners up
 * to an ExportDetailListener and uninstalls the app at that listener's row.
 */
package app.ast.activity;

import android.view.Gravity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.apkextract.lib.model.AeCollectManager;
import com.valtaza.apkextract.lib.model.PackageNamesCallback;

import flc.ast.R;

import java.util.ArrayList;

import dialog.CancelCallback;
import editor.MediaEditListener;
import stark.common.basic.utils.FileP2pUtil;
import callback.ExportDetailListener;

public final class ActivityActionDispatcher implements PermissionUtils.SimpleCallback, OnConfirmListener, PackageNamesCallback, CancelCallback, MediaEditListener {
    /**
     * Selects the branch in each switch; unlisted values go to that switch's default branch.
     */
    public final int mode;
    /**
     * Cast per mode to an activity, an ExportDetailListener, or, for the permission modes 0 and 6,
     * another dispatcher.
     */
    public final Object owner;

    public ActivityActionDispatcher(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onDeleteConfirm() {
        // Mode 9 deletes on the picture preview and mode 3 on the audio screen; any other mode
        // needs a VideoPreviewActivity owner.
        switch (mode) {
            case 9:
                PicPreviewActivity.invokeDeleteFile((PicPreviewActivity) owner);
                break;
            case 3:
                AudioActivity.callDeleteFile((AudioActivity) owner);
                break;
            default:
                VideoPreviewActivity.requestDeleteFile((VideoPreviewActivity) owner);
                break;
        }
    }

    @Override
    public void onPackageNamesLoaded(ArrayList list) {
        // The mode is ignored here, so any dispatcher used for package names must have an
        // ApkFileListActivity owner.
        ApkFileListActivity activity = (ApkFileListActivity) owner;
        activity.setPackageNames(list);
    }

    @Override
    public void onConfirm() {
        switch (mode) {
            case 1: {
                // Mode 1 passes itself as owner to a mode 0 dispatcher, so this dispatcher's owner
                // must be the ExportDetailListener whose row is to be uninstalled from the APK
                // list.
                String[] permissions = {"android.permission.REQUEST_DELETE_PACKAGES"};
                PermissionUtils.permission(permissions).callback(new ActivityActionDispatcher(this, 0)).request();
                break;
            }
            case 4: {
                FileCollectActivity.callDeleteRecord((FileCollectActivity) owner);
                break;
            }
            case 5: {
                // Mode 5 removes the package at the listener's row from the collected-package
                // store; the listener's activity must be a FileCollectActivity.
                ExportDetailListener listener = (ExportDetailListener) owner;
                FileCollectActivity activity = (FileCollectActivity) listener.activity;
                AeCollectManager.getInstance().delPackageName(FileCollectActivity.getCollectAdapter(activity).getItem(listener.position));
                break;
            }
            case 7: {
                String[] permissions = {"android.permission.REQUEST_DELETE_PACKAGES"};
                // Mode 6 sends onGranted down its default path, the FileCollectActivity uninstall.
                PermissionUtils.permission(permissions).callback(new ActivityActionDispatcher(this, 6)).request();
                break;
            }
            default: {
                // Modes without their own case fall here and need an OutPutRecordActivity owner.
                OutPutRecordActivity.invokeDeleteRecord((OutPutRecordActivity) owner);
                break;
            }
        }
    }

    @Override
    public void onDenied() {
        // Both branches open the app's system settings page so the user can grant the permission
        // by hand; the mode changes nothing here.
        switch (mode) {
            case 0: {
                PermissionUtils.launchAppDetailsSettings();
                break;
            }
            default: {
                PermissionUtils.launchAppDetailsSettings();
                break;
            }
        }
    }

    @Override
    public void onError(String hint) {
        // onError, onProgress and onSuccess cast the owner to VideoClipsActivity whatever the
        // mode.
        VideoClipsActivity videoClipsActivity = (VideoClipsActivity) owner;
        // Closes the progress dialog opened by onProgress, then shows the hint centred on screen.
        videoClipsActivity.dismissDialog();
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(hint);
    }

    @Override
    public void onGranted() {
        // Mode 0 uninstalls from the APK list screen; every other mode uninstalls from
        // FileCollectActivity.
        switch (mode) {
            case 0: {
                // the owner is the dispatcher that requested the permission
                ExportDetailListener listener = (ExportDetailListener) ((ActivityActionDispatcher) this.owner).owner;
                // listener.position is the adapter row the user acted on; the item at that row is
                // the app to uninstall.
                ApkFileListActivity activity = (ApkFileListActivity) listener.activity;
                ApkFileListActivity.callUninstallApp(activity, ApkFileListActivity.getAppAdapter(activity).getItem(listener.position));
                break;
            }
            default: {
                // Same two-step owner walk as mode 0, but the listener's activity and adapter
                // belong to the collected-files screen.
                ExportDetailListener listener = (ExportDetailListener) ((ActivityActionDispatcher) this.owner).owner;
                FileCollectActivity activity = (FileCollectActivity) listener.activity;
                FileCollectActivity.callUninstallApp(activity, FileCollectActivity.getCollectAdapter(activity).getItem(listener.position));
                break;
            }
        }
    }

    @Override
    public void onProgress(int i) {
        VideoClipsActivity videoClipsActivity = (VideoClipsActivity) owner;
        // Each progress call reuses the dialog with new text; for example, 42 gives the processing
        // label followed by 42%.
        videoClipsActivity.showDialog(videoClipsActivity.getString(R.string.processing_progress) + i + "%");
    }

    @Override
    public void onSuccess(String videoPath) {
        VideoClipsActivity videoClipsActivity = (VideoClipsActivity) owner;
        videoClipsActivity.dismissDialog();
        // The edited video is copied from app-private storage into public storage before the
        // toast, and then onBackPressed leaves the clip screen.
        FileP2pUtil.copyPrivateVideoToPublic(videoClipsActivity.mContext, videoPath);
        ToastUtils.showShort(R.string.save_album_success);
        videoClipsActivity.onBackPressed();
    }
}
