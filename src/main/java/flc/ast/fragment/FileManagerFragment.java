/*
 * Shows counts of audio, document, picture and video files. If the image/video media permission is
 * missing, all four labels show a prompt to grant it instead. With the permission, four background
 * jobs start through RxUtil, and each job receives this fragment. Each card tap requests a
 * permission and passes this fragment to a callback class specific to that card. onResume calls
 * initData again, so the labels refresh after returning from a permission screen.
 */
package flc.ast.fragment;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.FragmentFileManagerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import fragmentcallback.AudioDataTask;
import fragmentcallback.DocDataTask;
import fragmentcallback.ImageVideoPermissionCallbackA;
import fragmentcallback.ImageVideoPermissionCallbackB;
import fragmentcallback.ImageVideoPermissionCallbackC;
import fragmentcallback.ManageStoragePermissionCallbackB;
import fragmentcallback.PicVideoDataTask;

public class FileManagerFragment extends BaseNoModelFragment<FragmentFileManagerBinding> {

    @Override
    public void initData() {
        // All four counts depend on the image/video media permission alone. Without it, each label
        // shows the grant prompt rather than a count.
        if (!StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            mDataBinding.tvAudioCount.setText(R.string.grant_to_view);
            mDataBinding.tvDocCount.setText(R.string.grant_to_view);
            mDataBinding.tvPicCount.setText(R.string.grant_to_view);
            mDataBinding.tvVideoCount.setText(R.string.grant_to_view);
        }else {
            // Pictures and videos share one task class, told apart by the isPic flag. Audio and
            // documents each have their own task class.
            getPicOrVideoData(true);
            getPicOrVideoData(false);
            getAudioData();
            getDocData();
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.statView);
        mDataBinding.llAudio.setOnClickListener(this);
        mDataBinding.llDoc.setOnClickListener(this);
        mDataBinding.llPicVideo.setOnClickListener(this);
        mDataBinding.llManageStorage.setOnClickListener(this);

        // Sets the selected state on all four labels, which a TextView needs for marquee scrolling
        // if the layout enables it.
        mDataBinding.tvVideoCount.setSelected(true);
        mDataBinding.tvPicCount.setSelected(true);
        mDataBinding.tvAudioCount.setSelected(true);
        mDataBinding.tvDocCount.setSelected(true);
    }

    @Override
    public void onClickCallback(View view) {
        // Quick repeated taps are discarded before any permission is requested.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_audio:
                // The audio card requests the same image/video permission as the picture and
                // document cards, only with the audio description. Each card passes its own
                // callback class (A, B or C).
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.perm_audio_desc))
                        .callback(new ImageVideoPermissionCallbackA(this)).request();
                break;
            case R.id.ll_manage_storage:
                // The manage-storage card requests all-files access, and
                // ManageStoragePermissionCallbackB receives this fragment for the outcome.
                StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.perm_manage_storage_desc))
                        .callback(new ManageStoragePermissionCallbackB(this)).request();
                break;
            case R.id.ll_pic_video:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.perm_pic_video_desc))
                        .callback(new ImageVideoPermissionCallbackB(this)).request();
                break;
            case R.id.ll_doc:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.perm_doc_desc)).callback(new ImageVideoPermissionCallbackC(this)).request();

                break;
            default:
                break;
        }
    }

    private void getDocData() {
        // Builds ten strings of the form application/<extension> and hands them to DocDataTask as
        // the document type filter. Adding a type means adding an entry here.
        List<String> docTypes = new ArrayList<>();
        docTypes.add("application/doc");
        docTypes.add("application/docx");
        docTypes.add("application/xls");
        docTypes.add("application/xlsx");
        docTypes.add("application/ppt");
        docTypes.add("application/pptx");
        docTypes.add("application/pdf");
        docTypes.add("application/txt");
        docTypes.add("application/rar");
        docTypes.add("application/zip");
        RxUtil.create(new DocDataTask(this, docTypes));
    }

    private void getAudioData() {
        RxUtil.create(new AudioDataTask(this));
    }

    private void getPicOrVideoData(boolean isPic) {
        RxUtil.create(new PicVideoDataTask(this, isPic));
    }

    /**
     * Sizes are summed in a long, so totals above 2 GB do not overflow. An empty list gives 0,
     * which is passed to ConvertUtils.byte2FitMemorySize(0, 1).
     */
    private String getSendFileSize(List<SelectMediaEntity> list) {
        long totalSize = 0L;
        for (int i = 0; i < list.size(); i++) {
            totalSize += list.get(i).getSize();
        }
        return ConvertUtils.byte2FitMemorySize(totalSize, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling initData on every resume re-checks the permission and restarts the counting
        // tasks, so the counts stay current.
        initData();
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_file_manager;
    }

}
