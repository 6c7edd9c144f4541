package taskcallback;

import com.blankj.utilcode.util.ToastUtils;

import app.ast.activity.VideoFormatActivity;
import editor.MediaEditListener;
import flc.ast.R;

/**
 * The end of VideoFormatActivity's convert: shows the progress, hands the converted file, with
 * suffix as its file name, to the screen's save, or tells the failure and lets the user try again.
 */
public class TaskCallback implements MediaEditListener {

    public final VideoFormatActivity activity;
    public final String suffix;
    public final int mode;
    public final boolean flag;

    public TaskCallback(VideoFormatActivity activity, String suffix, int mode, boolean flag) {
        this.activity = activity;
        this.suffix = suffix;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void onSuccess(String outPath) {
        VideoFormatActivity.requestSaveVideo(activity, outPath, suffix);
    }

    @Override
    public void onProgress(int percent) {
        activity.showDialog(activity.getString(2131886641) + percent + "%");
    }

    @Override
    public void onFailure() {
        onError(activity.getString(R.string.video_edit_failed));
    }

    @Override
    public void onError(String hint) {
        activity.dismissDialog();
        ToastUtils.showShort(hint);
        activity.mDataBinding.ivAddConvert.setEnabled(true);
    }
}
