/*
 * doBackground zips one file and emits a single Boolean; accept then updates the compress
 * fragment's list, empty label and toast from it.
 */
package compresscallback;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;

import bean.CompressItem;

import flc.ast.R;
import flc.ast.adapter.CompressAdapter;
import flc.ast.fragment.compress.CompressFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;

import stark.common.basic.utils.RxUtil;

/**
 * Zips the picked file into PathUtils.getInternalAppFilesPath() + "/MyCompress" as "<name without extension>.zip" (an older one of
 * that name is replaced). Done: the row ends at 100, leaves the list, the empty label shows and a
 * toast tells; a failure only toasts.
 */
public final class CompressTask implements RxUtil.Callback<Boolean> {
    public final CompressFragment fragment;
    public final String path;

    public CompressTask(CompressFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        String dir = PathUtils.getInternalAppFilesPath() + "/MyCompress";
        // The name drops the extension, e.g. /x/photo.jpg gives photo.zip, so photo.jpg and
        // photo.png both map to the same zip.
        File zip = new File(dir, FileUtils.getFileNameNoExtension(path) + ".zip");
        boolean ok;
        try {
            // The folder is made first; if that fails, the zip is not attempted. An IOException
            // from zipping counts as failure.
            ok = FileUtils.createOrExistsDir(dir) && ZipUtils.zipFile(new File(path), zip);
        } catch (IOException e) {
            ok = false;
        }
        // On failure, any partial zip is deleted so no broken file stays in MyCompress.
        if (!ok) FileUtils.delete(zip);
        emitter.onNext(ok);
    }

    @Override
    public void accept(Boolean ok) {
        if (!ok) {
            ToastUtils.showShort(R.string.compress_fail);
            return;
        }
        CompressAdapter adapter = fragment.compressAdapter;
        // position is read when accept runs; the size check keeps remove off a row that no longer
        // exists.
        if (fragment.position < adapter.getData().size()) {
            adapter.getItem(fragment.position).progress = 100;
            adapter.remove(fragment.position);
        }
        // The empty label shows whether or not a row was removed.
        fragment.mDataBinding.textView.setVisibility(View.VISIBLE);
        fragment.mDataBinding.recycleView.setVisibility(View.GONE);
        ToastUtils.showShort(R.string.compress_success);
    }
}
