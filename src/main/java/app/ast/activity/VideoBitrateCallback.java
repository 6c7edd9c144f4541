/*
 * Reads media metadata for VideoFormatActivity.sVideoPath in the background and stores its bitrate
 * on the activity through setOriVideoBitrate. A null result leaves the stored bitrate unchanged.
 */
package app.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoBitrateCallback implements RxUtil.Callback<MediaMetadataInfo> {
    public final VideoFormatActivity activity;

    public VideoBitrateCallback(VideoFormatActivity activity) {
        this.activity = activity;
    }

    @Override // RxUtil.Callback
    public final void accept(MediaMetadataInfo mediaMetadataInfo) {
        if (mediaMetadataInfo != null) {
            VideoFormatActivity.setOriVideoBitrate(activity, mediaMetadataInfo.getBitrate());
        }
    }

    @Override // RxUtil.Callback
    public final void doBackground(ObservableEmitter<MediaMetadataInfo> observableEmitter) {
        // The path is read from the static field when the background work runs, not when this
        // callback is built.
        observableEmitter.onNext(MediaUtil.getMediaMetadataInfo(VideoFormatActivity.sVideoPath));
    }
}
