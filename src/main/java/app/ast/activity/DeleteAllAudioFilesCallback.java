/*
 * Deletes every file in the audio screen's path list on a worker thread. Then, on the main thread,
 * it closes the dialog, shows a success toast, calls cancelManagerFor and reloads the list through
 * getDataFor.
 */
package app.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteAllAudioFilesCallback implements RxUtil.Callback<Boolean> {
    public final AudioActivity activity;

    public DeleteAllAudioFilesCallback(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean result) {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.delete_success_text);
        AudioActivity.cancelManagerFor(this.activity);
        AudioActivity.getDataFor(this.activity);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        int i = 0;
        while (true) {
            AudioActivity audioActivity = this.activity;
            // The size is read again on each pass, so the loop follows the list as it stands; an
            // empty list emits true at once.
            if (i < AudioActivity.getListPath(audioActivity).size()) {
                FileUtils.delete((String) AudioActivity.getListPath(audioActivity).get(i));
                i++;
            } else {
                // The result of each delete is not checked, and true is emitted once the loop
                // ends.
                observableEmitter.onNext(Boolean.TRUE);
                return;
            }
        }
    }
}
