package fragmentcallback;

import android.content.Intent;
import android.os.storage.StorageManager;

import com.blankj.utilcode.util.ActivityUtils;

import flc.ast.fragment.FileManagerFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Manage-storage tile: once all-files access is granted, opens the system's manage-storage screen
 * (nothing opens where the device has none).
 */
public class ManageStoragePermissionCallbackB extends StkPermissionHelper.ACallback {
    private final FileManagerFragment fragment;

    public ManageStoragePermissionCallbackB(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        ActivityUtils.startActivity(fragment.getActivity(), new Intent(StorageManager.ACTION_MANAGE_STORAGE));
    }
}
