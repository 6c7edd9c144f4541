package editcallback;

import com.blankj.utilcode.util.ThreadUtils;

import VideoHandle.OnEditorListener;
import taskcallback.TaskCallback;
import videocore.VideoEditor;

/**
 * Hears EpEditor's compress of a video to outPath, on its worker thread; once it is done, editor
 * writes outPath in the container next asks for, and next hears the result.
 */
public class EditorResultListener implements OnEditorListener {

    public final int mode;
    public final String outPath;
    public final VideoEditor editor;
    public final TaskCallback next;

    public EditorResultListener(int mode, String outPath, VideoEditor editor, TaskCallback next) {
        this.mode = mode;
        this.outPath = outPath;
        this.editor = editor;
        this.next = next;
    }

    @Override
    public void onSuccess() {
        editor.convertVideo(outPath, next.suffix, next);
    }

    @Override
    public void onFailure() {
        ThreadUtils.runOnUiThread(next::onFailure);
    }

    @Override
    public void onProgress(float progress) {
        ThreadUtils.runOnUiThread(() -> next.onProgress((int) (progress * 100)));
    }
}
