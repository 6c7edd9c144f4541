/*
 * Reads the metadata and byte size of the compress fragment's video in the background, then shows
 * the resolution and size in two sets of binding views. The size is stored in mVideoSize before
 * the metadata is emitted, which is why accept reads the size from the fragment and not from its
 * argument.
 */
package app.media.listener;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.valtaza.ve.compress.CompressOperationFragment;
import com.valtaza.ve.databinding.FragmentVeCompressOperationBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public final class MediaInfoLoader implements RxUtil.Callback {
    public final CompressOperationFragment fragment;

    public MediaInfoLoader(CompressOperationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doBackground(ObservableEmitter input) {
        CompressOperationFragment frag = fragment;
        MediaMetadataInfo metadataInfo = MediaUtil.getMediaMetadataInfo(frag.mVideoPath);
        String path = frag.mVideoPath;
        // Stays -1 when the HTTP response is not 200. getContentLength itself returns -1 when the
        // server gives no length.
        long size = -1;
        if (path.matches("[a-zA-z]+://[^\\s]*")) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                // Asking for identity encoding keeps the reported Content-Length equal to the raw
                // byte count, not a compressed one.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.connect();
                if (connection.getResponseCode() == 200) {
                    size = connection.getContentLength();
                }
                connection.disconnect();
                frag.mVideoSize = size;
                input.onNext(metadataInfo);
                return;
            } catch (IOException ioException) {
                ioException.printStackTrace();
                // On a network error the path is sized as a local file, and the metadata is still
                // emitted.
                frag.mVideoSize = FileUtils.getLength(FileUtils.getFileByPath(path));
                input.onNext(metadataInfo);
                return;
            }
        }
        frag.mVideoSize = FileUtils.getLength(FileUtils.getFileByPath(path));
        input.onNext(metadataInfo);
    }

    @Override
    public final void accept(Object obj) {
        CompressOperationFragment frag = fragment;
        MediaMetadataInfo metadataInfo = (MediaMetadataInfo) obj;
        frag.mMetadataInfo = metadataInfo;
        // With no metadata, the bitrates and resolution text stay unchanged, but the size is still
        // shown.
        if (metadataInfo != null) {
            int bitrate = metadataInfo.getBitrate();
            frag.mVideoBitrate = bitrate;
            // The original bitrate is kept separately because the bitrate slider always scales
            // from it, not from the current value.
            frag.mOriVideoBitrate = bitrate;
            ((FragmentVeCompressOperationBinding) frag.mDataBinding).b.b.setText(metadataInfo.getWidth() + "*" + metadataInfo.getHeight());
            ((FragmentVeCompressOperationBinding) frag.mDataBinding).a.b.setText(metadataInfo.getWidth() + "*" + metadataInfo.getHeight());
        }
        // Formats the byte count with two decimal places in the largest fitting unit.
        String sizeStr = ConvertUtils.byte2FitMemorySize(frag.mVideoSize, 2);
        ((FragmentVeCompressOperationBinding) frag.mDataBinding).b.a.setText(sizeStr);
        ((FragmentVeCompressOperationBinding) frag.mDataBinding).a.a.setText(sizeStr);
    }
}
