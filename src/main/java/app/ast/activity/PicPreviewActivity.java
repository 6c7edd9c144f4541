/*
 * Shows the picture at the static sPicPath with Glide and offers to delete it. A delete tap opens
 * a DeleteDialog whose listener is an ActivityActionDispatcher. deleteFile shows a progress dialog
 * and runs DeletePicTask in the background.
 */
package app.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicPreviewBinding;
import flc.ast.dialog.DeleteDialog;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {
    /**
     * Must be set before this screen starts, because initData loads it as soon as the screen is
     * set up.
     */
    public static String sPicPath;

    private void deleteFile() {
        showDialog(getString(R.string.deleting_text));
        RxUtil.create(new DeletePicTask(this));
    }

    /**
     * Lets other classes in the package reach the private deleteFile.
     */
    public static void invokeDeleteFile(PicPreviewActivity activity) {
        activity.deleteFile();
    }

    private void showDeleteDialog() {
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.hint = getString(R.string.delete_file_tip);
        dialog.setListener(new ActivityActionDispatcher(this, 9));
        dialog.show();
    }

    @Override
    public void initData() {
        Glide.with(this).load(sPicPath).into(mDataBinding.imageSecondary);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.layoutRoot);
        mDataBinding.imagePrimary.setOnClickListener(this);
        mDataBinding.titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that come too close together are ignored before the id is checked.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvDelete:
                showDeleteDialog();
                return;
            case R.id.ivCover:
                onBackPressed();
                return;
            default:
                super.onClick(view);
                return;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }
}
