package fragmentcallback;

import android.content.Intent;

import app.ast.activity.SelFileActivity;

import flc.ast.fragment.CompressFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * The decompress tile, once all-files access is granted: pick an archive (request FILE_SEL_ZIP).
 */
public class ManageStorageRequestCallback extends StkPermissionHelper.ACallback {
    public final CompressFragment fragment;

    public ManageStorageRequestCallback(CompressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        pick(fragment, fragment.FILE_SEL_ZIP, false);
    }

    /**
     * The system picker, whose result comes back to the fragment under requestCode; with no picker
     * on the device, SelFileActivity listing documents (compress) or archives.
     */
    static void pick(CompressFragment fragment, int requestCode, boolean compress) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (intent.resolveActivity(fragment.mContext.getPackageManager()) != null) {
            fragment.startActivityForResult(Intent.createChooser(intent, null), requestCode);
        } else {
            SelFileActivity.isCompress = compress;
            SelFileActivity.isAgain = false;
            fragment.startActivity(SelFileActivity.class);
        }
    }
}
