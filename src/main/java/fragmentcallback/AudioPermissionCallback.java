package fragmentcallback;

import android.content.Intent;

import flc.ast.fragment.CompressFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Audio permission of the tools tab: once granted, the system audio picker opens from the fragment,
 * so the pick comes back to CompressFragment.onActivityResult with requestCode.
 */
public final class AudioPermissionCallback extends StkPermissionHelper.ACallback {
    public final CompressFragment fragment;
    public final int requestCode;

    public AudioPermissionCallback(CompressFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, requestCode);
    }
}
