/*
 * Converts the audio at AudioFormatActivity.sAudioPath into the output path held here on a worker
 * thread. When the emitted result arrives, it publishes that path to AudioPreviewActivity, opens
 * the preview and leaves the format screen.
 */
package app.ast.activity;

import VideoHandle.EpEditor;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import support.EditorEmitterListener;

public final class AudioFormatConvertCallback implements RxUtil.Callback {
    public final AudioFormatActivity activity;
    public final String path;

    public AudioFormatConvertCallback(AudioFormatActivity audioFormatActivity, String path) {
        this.activity = audioFormatActivity;
        this.path = path;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted value must be a String path; it is stored statically before the preview
        // starts because that screen reads it.
        AudioPreviewActivity.sAudioPath = (String) obj;
        AudioFormatActivity audioFormatActivity = this.activity;
        audioFormatActivity.startActivity(AudioPreviewActivity.class);
        audioFormatActivity.onBackPressed();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        EpEditor.audioFormatConvert(AudioFormatActivity.sAudioPath, this.path, new EditorEmitterListener(this, observableEmitter, 16, false));
    }
}
