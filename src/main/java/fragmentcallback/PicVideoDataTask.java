/*
 * Counts the device's pictures or videos in RxUtil's background step, then shows the number on the
 * fragment. doBackground emits one list size, and accept writes it into the picture or video count
 * view.
 */
package fragmentcallback;

import flc.ast.R;
import flc.ast.fragment.FileManagerFragment;
import io.reactivex.rxjava3.core.ObservableEmitter;
import loader.MediaFileLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Counts the device's pictures (isPic) or videos off the main thread and shows the count.
 */
public class PicVideoDataTask implements RxUtil.Callback<Integer> {
    private final FileManagerFragment fragment;
    private final boolean isPic;

    public PicVideoDataTask(FileManagerFragment fragment, boolean isPic) {
        this.fragment = fragment;
        this.isPic = isPic;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        // Type code 1 asks MediaFileLoader for pictures and 2 for videos. Only the list's size is
        // emitted, so the loaded entries are not kept.
        emitter.onNext(MediaFileLoader.loadByType(fragment.mContext, isPic ? 1 : 2).size());
    }

    @Override
    public void accept(Integer count) {
        (isPic ? fragment.mDataBinding.tvPicCount : fragment.mDataBinding.tvVideoCount)
                .setText(count + fragment.mContext.getString(R.string.file_count_unit));
    }
}
