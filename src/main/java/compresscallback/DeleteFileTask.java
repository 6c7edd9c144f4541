package compresscallback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.compress.CompressFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes the file of record row pos in the background, then closes the progress dialog, toasts and
 * reloads the records.
 */
public final class DeleteFileTask implements RxUtil.Callback<Boolean> {
    public final CompressFragment fragment;
    private final String path;

    public DeleteFileTask(CompressFragment fragment, int pos) {
        this.fragment = fragment;
        this.path = fragment.recordAdapter.getItem(pos).path;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        emitter.onNext(FileUtils.delete(path));
    }

    @Override
    public void accept(Boolean ok) {
        fragment.dismissDialog();
        ToastUtils.showShort(R.string.delete_success_text);
        fragment.getRecord();
    }
}
