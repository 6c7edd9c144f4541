/*
 * Concatenates the chosen audio files into one output file on a worker thread. When the emitted
 * result arrives, it publishes the merged path to AudioPreviewActivity, opens the preview and
 * closes the merge screen. The file list goes to the editor in its own order.
 */
package app.ast.activity;

import VideoHandle.EpEditor;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;
import support.EditorEmitterListener;

public final class AudioMergeCallback implements RxUtil.Callback {
    public final AudioMergerActivity activity;
    public final ArrayList files;
    public final String outputPath;

    public AudioMergeCallback(AudioMergerActivity activity, ArrayList files, String outputPath) {
        this.activity = activity;
        this.files = files;
        this.outputPath = outputPath;
    }

    @Override
    public final void accept(Object obj) {
        // Cast to String because the emitted value is the merged file's path.
        AudioPreviewActivity.sAudioPath = (String) obj;
        AudioMergerActivity audioMergerActivity = this.activity;
        audioMergerActivity.startActivity(AudioPreviewActivity.class);
        audioMergerActivity.onBackPressed();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        EpEditor.audioConcat(this.files, this.outputPath, new EditorEmitterListener(this, observableEmitter, 17, false));
    }
}
