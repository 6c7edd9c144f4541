package support;

import com.blankj.utilcode.util.ToastUtils;

import app.ast.activity.AudioFormatConvertCallback;
import app.ast.activity.AudioMergeCallback;
import flc.ast.BaseAc;
import flc.ast.R;

import VideoHandle.OnEditorListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Ends an audio edit of its owner's background work: mode 16 a format conversion
 * (AudioFormatConvertCallback), mode 17 a merge (AudioMergeCallback). On success the owner's output
 * path is emitted to its accept; on failure the owner's screen closes its progress dialog and says
 * so. Both callers pass false as the last argument and show no progress.
 */
public final class EditorEmitterListener implements OnEditorListener {
    public final RxUtil.Callback owner;
    public final ObservableEmitter emitter;
    public final int mode;

    public EditorEmitterListener(RxUtil.Callback owner, ObservableEmitter emitter, int mode, boolean flag) {
        this.owner = owner;
        this.emitter = emitter;
        this.mode = mode;
    }

    @Override
    public void onSuccess() {
        if (mode == 16) {
            emitter.onNext(((AudioFormatConvertCallback) owner).path);
        } else {
            emitter.onNext(((AudioMergeCallback) owner).outputPath);
        }
    }

    @Override
    public void onFailure() {
        BaseAc<?> activity = mode == 16 ? ((AudioFormatConvertCallback) owner).activity
                : ((AudioMergeCallback) owner).activity;
        activity.runOnUiThread(activity::dismissDialog);
        ToastUtils.showShort(R.string.audio_edit_failed);
    }

    @Override
    public void onProgress(float progress) {
    }
}
