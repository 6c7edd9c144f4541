/*
 * Deletes one audio file in the background, picked by its adapter position, then closes the
 * dialog, shows the success toast and reloads the list.
 */
package app.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteAudioFileCallback implements RxUtil.Callback<Boolean> {
    public final AudioActivity activity;
    public final int index;

    public DeleteAudioFileCallback(AudioActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void accept(Boolean result) {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.delete_success_text);
        AudioActivity.getDataFor(this.activity);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The index is the row's adapter position: the file is that row's.
        FileUtils.delete(AudioActivity.getMusicAdapter(this.activity).getItem(this.index).getPath());
        // The file is taken from the adapter before accept reloads the list, so the index still
        // points at the row the user chose.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
