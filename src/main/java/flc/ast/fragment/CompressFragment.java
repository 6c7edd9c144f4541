/*
 * Builds the tools page for compression and for audio and video work. When all-files access is
 * granted, it shows how many files sit in the MyCompress and MyDisCompress folders; otherwise it
 * shows a no-permission text. onResume calls initData again, so these counts refresh each time the
 * page comes back. Taps are debounced and then turned into permission requests; the callback
 * objects receive this fragment and a request code. onActivityResult matches the same codes
 * against the picked file, checks it, stores its path in a static field of the target activity and
 * starts that activity.
 */
package flc.ast.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import flc.ast.R;
import app.ast.activity.AudioFormatActivity;
import app.ast.activity.AudioMergerActivity;
import app.ast.activity.CompressDocActivity;
import app.ast.activity.DecompressDocActivity;
import flc.ast.databinding.FragmentCompressBinding;

import java.io.File;
import java.util.List;
import java.util.Locale;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.StkPermissionHelper;

import fragmentcallback.AudioPermissionCallback;
import fragmentcallback.ManageStorageRequestCallback;
import fragmentcallback.ManageStorageRetryCallback;
import fragmentcallback.VideoPermissionCallback;

public class CompressFragment extends BaseNoModelFragment<FragmentCompressBinding> {

    /**
     * Request codes that onActivityResult compares against. FILE_SEL_ZIP routes a picked file to
     * decompression, and FILE_SELECT_CODE_ZIP routes it to compression. Unlike the audio codes
     * below, these two are mutable instance fields.
     */
    public int FILE_SEL_ZIP = 2;
    public int FILE_SELECT_CODE_ZIP = 6;

    /**
     * These codes pass through selectAudio to AudioPermissionCallback and are matched again in
     * onActivityResult. The values 3 and 5 keep the two audio flows apart from the document codes
     * 2 and 6.
     */
    public static final int REQ_AUDIO_FOR_FMT_CONVERT = 3;
    public static final int REQ_AUDIO_FOR_CONCAT = 5;

    /**
     * Shows how many entries FileUtils.listFilesInDir lists under
     * PathUtils.getInternalAppFilesPath() + "/MyCompress", with a suffix string. When
     * CollectionUtils.isEmpty reports the listing empty, a fixed placeholder is shown instead of "0".
     */
    private void getZipCount() {
        List<File> donwloadFiles = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/MyCompress");
        if (!CollectionUtils.isEmpty(donwloadFiles)) {
            mDataBinding.tvZipCount.setText(donwloadFiles.size() + getString(R.string.file_count_unit));
        } else {
            mDataBinding.tvZipCount.setText(R.string.zero_file_count);
        }

    }

    /**
     * Mirrors getZipCount for the MyDisCompress folder and writes to tvUnzipCount. It uses the
     * same unit suffix and the same empty placeholder.
     */
    private void getUnZipCount() {
        List<File> donwloadFiles = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/MyDisCompress");
        if (!CollectionUtils.isEmpty(donwloadFiles)) {
            mDataBinding.tvUnzipCount.setText(donwloadFiles.size() + getString(R.string.file_count_unit));
        } else {
            mDataBinding.tvUnzipCount.setText(R.string.zero_file_count);
        }
    }

    /**
     * Requests the custom audio permission with an explanatory text. AudioPermissionCallback
     * receives this fragment and requestCode, so the next step after the grant is decided there.
     */
    private void selectAudio(int requestCode) {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getString(R.string.perm_select_audio_desc))
                .callback(new AudioPermissionCallback(this, requestCode)).request();
    }

    @Override
    public void initData() {
        // Folder counts are read only when all-files access is granted. Without it, both labels
        // show the no-permission text instead of a count.
        if (StkPermissionHelper.hasGrantManageExternalStoragePermission(mContext)) {
            getZipCount();
            getUnZipCount();
        } else {
            mDataBinding.tvUnzipCount.setText(R.string.no_permission_text);
            mDataBinding.tvZipCount.setText(R.string.no_permission_text);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.statView);

        mDataBinding.llCompressDoc.setOnClickListener(this);
        mDataBinding.llDecompressDoc.setOnClickListener(this);
        mDataBinding.llCompressVideo.setOnClickListener(this);
        mDataBinding.llAudioFormat.setOnClickListener(this);
        mDataBinding.llAudioMerge.setOnClickListener(this);
        mDataBinding.llVideoConvert.setOnClickListener(this);
        mDataBinding.llVideoTrim.setOnClickListener(this);
        mDataBinding.tvUnzipCount.setOnClickListener(this);


        // Puts both count labels in the selected state, which a TextView needs for marquee
        // scrolling if the layout enables it.
        mDataBinding.tvZipCount.setSelected(true);
        mDataBinding.tvUnzipCount.setSelected(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result whose Intent carries no data Uri, leads to no action here.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                // UriUtils.uri2File turns the returned Uri into a File, and every branch below
                // works on that File's path.
                String path = UriUtils.uri2File(uri).getPath();
                if (requestCode == REQ_AUDIO_FOR_FMT_CONVERT) {
                    // The file passes only if its MIME type is audio and MediaUtil reports a
                    // duration greater than 1000. For example, 1500 proceeds, while 800 or a
                    // non-audio file shows the invalid-audio toast.
                    if (MimeUtils.isAudioMimeType(path) && MediaUtil.getDuration(path) > 1000L) {
                        // The path reaches the next screen through a static field, so it is
                        // assigned before startActivity is called.
                        AudioFormatActivity.sAudioPath = path;
                        startActivity(AudioFormatActivity.class);
                    } else {
                        ToastUtils.showShort(R.string.toast_audio_invalid);
                    }
                } else if (requestCode == REQ_AUDIO_FOR_CONCAT) {
                    if (MimeUtils.isAudioMimeType(path) && MediaUtil.getDuration(path) > 1000L) {
                        // This is the same check as the format branch; only the static field and
                        // the target activity differ.
                        AudioMergerActivity.sMergePath = path;
                        startActivity(AudioMergerActivity.class);
                    } else {
                        ToastUtils.showShort(R.string.toast_audio_invalid);
                    }
                } else if (requestCode == FILE_SELECT_CODE_ZIP) {
                    // The compression branch does no type or duration check: any picked file is
                    // handed on.
                    CompressDocActivity.sCompressPath = path;
                    startActivity(CompressDocActivity.class);
                } else if (requestCode == FILE_SEL_ZIP) {
                    // The file extension of path is lower-cased with Locale.ROOT so the match does not
                    // depend on the device locale. Only "zip" or "rar" pass, so "A.ZIP" is
                    // accepted and "a.7z" shows a message.
                    if (FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT).equals("zip") || FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT).equals("rar")) {
                        DecompressDocActivity.sCompressPath = path;
                        startActivity(DecompressDocActivity.class);
                    } else {
                        ToastUtils.showShort(R.string.toast_need_zip_rar);
                    }
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that FastClickUtil reports as too quick are dropped before any routing.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            // Both storage cases request all-files access, each with its own prompt and the
            // callback class that receives the result. The unzip count sits on its card.
            case R.id.cl_unzip:
            case R.id.tvUnzipCount:
                StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc("文档解压功能需要访问外部存储权限，用于获取文件数据，是否申请权限？")
                        .callback(new ManageStorageRequestCallback(this)).request();
                break;
            case R.id.cl_zip:
                StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc("文档压缩功能需要访问外部存储权限，用于获取文件数据，是否申请权限？")
                        .callback(new ManageStorageRetryCallback(this))
                        .request();

                break;

            // The three video tools share chooseVideoModify and differ only in the request code: 2
            // for trim, 1 for compress and 3 for convert.
            case R.id.ll_video_trim:
                chooseVideoModify(2);
                break;
            case R.id.ll_compress_video:
                chooseVideoModify(1);
                break;
            case R.id.ll_audio_format:
                selectAudio(REQ_AUDIO_FOR_FMT_CONVERT);
                break;
            case R.id.ll_video_convert:
                chooseVideoModify(3);
                break;
            case R.id.ll_audio_merge:
                selectAudio(REQ_AUDIO_FOR_CONCAT);
                break;

            case R.id.ll_decompress_doc:
            case R.id.ll_compress_doc:
                // If WRITE_EXTERNAL_STORAGE is not granted, the user is sent to this app's system
                // settings page to grant it there.
                if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.launchAppDetailsSettings();
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Works like selectAudio but requests the image/video permission. The code from onClick (1, 2
     * or 3) is passed to VideoPermissionCallback.
     */
    private void chooseVideoModify(int requestCode) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.perm_video_desc))
                .callback(new VideoPermissionCallback(this, requestCode)).request();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Calls initData again on each resume, so a permission granted in settings or files added
        // elsewhere appear without recreating the fragment.
        initData();
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_compress;
    }

}
