package app.ast.activity;

import com.blankj.utilcode.util.W_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import flc.ast.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Copies sourcePath into "/myTemp" under fileName in the background step. accept then applies the
 * new-name prefix, copies the result to public storage and closes the screen.
 */
public final class CopyToTempCallback implements RxUtil.Callback<String> {
    public final VideoFormatActivity activity;
    public final String fileName;
    public final String sourcePath;

    public CopyToTempCallback(VideoFormatActivity activity, String fileName, String sourcePath) {
        this.activity = activity;
        this.fileName = fileName;
        this.sourcePath = sourcePath;
    }

    @Override // RxUtil.Callback
    public final void accept(String str) {
        VideoFormatActivity videoFormatActivity = activity;

        videoFormatActivity.dismissDialog();
        if (str.isEmpty()) {
            // The copy failed: tell it, and let the user convert again.
            W_2.c(R.string.video_edit_failed);
            videoFormatActivity.mDataBinding.ivAddConvert.setEnabled(true);
            return;
        }

        // The final name is getNewName's value followed by fileName, so "x" and "clip.mp4" give
        // "xclip.mp4". The path set below is built from the same parts and must stay in step.
        String fileName2 = VideoFormatActivity.getNewName(videoFormatActivity) + this.fileName;
        com.blankj.utilcode.util.k_2.s(str, fileName2);

        // The "/myTemp/" segment matches the folder passed to generateFilePath in doBackground.
        VideoFormatActivity.setNewPath(videoFormatActivity, com.blankj.utilcode.util.q.b() + "/myTemp/" + VideoFormatActivity.getNewName(videoFormatActivity) + this.fileName);

        FileP2pUtil.copyPrivateVideoToPublic(videoFormatActivity.mContext, VideoFormatActivity.getNewPath(videoFormatActivity));

        W_2.c(R.string.save_album_success);

        videoFormatActivity.onBackPressed();
    }

    @Override // RxUtil.Callback
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        String filePath = FileUtil.generateFilePath("/myTemp", this.fileName);
        File sourceFile = com.blankj.utilcode.util.k_2.h(this.sourcePath);
        File targetFile = com.blankj.utilcode.util.k_2.h(filePath);
        // A null source or a failed copy emits an empty path, which accept tells as a failure.
        boolean copied = false;
        if (sourceFile != null) {
            // Directories and single files use different copy calls.
            if (sourceFile.isDirectory()) {
                copied = com.blankj.utilcode.util.k_2.a(sourceFile, targetFile);
            } else {
                copied = com.blankj.utilcode.util.k_2.b(sourceFile, targetFile);
            }
        }
        observableEmitter.onNext(copied ? filePath : "");
    }
}
