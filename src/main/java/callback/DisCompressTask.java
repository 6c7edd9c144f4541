/*
 * Background callback for the decompress page. doBackground tries the extraction and emits one
 * Boolean. accept then updates the fragment's compress list, its empty label and the toast from
 * that value.
 */
package callback;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.github.junrar.Junrar;

import flc.ast.R;
import flc.ast.adapter.CompressAdapter;
import flc.ast.fragment.compress.DecompressFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

/**
 * Extracts the archive into outDir: a .rar through junrar, anything else as a zip. Done: the row
 * leaves the list, the empty label shows and a toast tells; a failure (not an archive, broken,
 * unreadable) only toasts.
 */
public final class DisCompressTask implements RxUtil.Callback<Boolean> {
    public final DecompressFragment fragment;
    public final File archive;
    public final String outDir;

    public DisCompressTask(DecompressFragment fragment, File archive, String outDir) {
        this.fragment = fragment;
        this.archive = archive;
        this.outDir = outDir;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        boolean ok;
        try {
            File dir = new File(outDir);
            // createOrExistsDir short-circuits, so no extraction runs if the folder cannot be
            // made. The branch is chosen by extension alone, ignoring case: "a.RAR" goes to
            // Junrar, while "a.7z" is tried as a zip.
            ok = FileUtils.createOrExistsDir(dir) && ("rar".equalsIgnoreCase(FileUtils.getFileExtension(archive))
                    ? Junrar.extract(archive, dir) != null : ZipUtils.unzipFile(archive, dir) != null);
        } catch (Exception e) {
            // Any exception, including one from a broken archive, becomes false, so accept still
            // receives exactly one value.
            ok = false;
        }
        // Emitted once on every path, so accept always runs once per task.
        emitter.onNext(ok);
    }

    @Override
    public void accept(Boolean ok) {
        if (!ok) {
            ToastUtils.showShort(R.string.dis_compress_fail);
            return;
        }
        CompressAdapter adapter = fragment.compressAdapter;
        // fragment.position is read when accept runs, not when the task is built. The size check
        // stops remove from running on a row that is gone, e.g. position 2 in a list of size 2.
        if (fragment.position < adapter.getData().size()) {
            adapter.getItem(fragment.position).progress = 100;
            adapter.remove(fragment.position);
        }
        // The empty label is shown and the list hidden after any successful extraction.
        fragment.mDataBinding.textView.setVisibility(View.VISIBLE);
        fragment.mDataBinding.recycleView.setVisibility(View.GONE);
        ToastUtils.showShort(R.string.dis_compress_success);
    }
}
