package callback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.compress.DecompressFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes the file (or folder) of record row pos in the background, then closes the progress
 * dialog, toasts and reloads the records.
 */
public final class DeleteFileTask2 implements RxUtil.Callback<Boolean> {
    public final DecompressFragment fragment;
    private final String path;

    public DeleteFileTask2(DecompressFragment fragment, int pos) {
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
