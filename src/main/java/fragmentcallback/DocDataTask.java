/*
 * Counts the device's documents whose types are in the given list and, in accept, writes the count
 * followed by the unit string into the files tab's document label.
 */
package fragmentcallback;

import java.util.List;

import flc.ast.R;
import flc.ast.fragment.FileManagerFragment;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Counts the device's documents of the given types off the main thread and shows the count.
 */
public class DocDataTask implements RxUtil.Callback<Integer> {
    private final FileManagerFragment fragment;
    private final List<String> types;

    public DocDataTask(FileManagerFragment fragment, List<String> types) {
        this.fragment = fragment;
        // The caller's list is stored as is, so any changes to it made before doBackground runs
        // alter the types that are counted.
        this.types = types;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        // Only the size of the loaded list is emitted.
        emitter.onNext(MediaLoader.loadDoc(types).size());
    }

    @Override
    public void accept(Integer count) {
        // The unit string follows the number with no separator.
        fragment.mDataBinding.tvDocCount.setText(count + fragment.mContext.getString(R.string.file_count_unit));
    }
}
