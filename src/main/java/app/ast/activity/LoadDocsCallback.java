/*
 * Loads documents that match a MIME type list in the background. On the main thread each result is
 * appended to SelFileActivity's listShow as a DocumentItem holding its name, path and size. When
 * listShow has items, the adapter gets the whole list, a is shown and c is hidden; otherwise a is
 * hidden and c is shown. SelFileActivity clears listShow before starting this load, so earlier
 * results are not kept.
 */
package app.ast.activity;

import android.view.View;

import bean.DocumentItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class LoadDocsCallback implements RxUtil.Callback<List<MediaInfo>> {
    public final SelFileActivity activity;
    public final ArrayList mimeTypes;

    public LoadDocsCallback(SelFileActivity activity, ArrayList mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    @Override // RxUtil.Callback
    public final void accept(List<MediaInfo> list) {
        if (list.size() > 0) {
            for (MediaInfo mediaInfo : list) {
                String name = mediaInfo.getName();
                String path = mediaInfo.getPath();
                mediaInfo.getUri();
                long size = mediaInfo.getSize();
                SelFileActivity.getMimeTypeOf(activity, mediaInfo.getPath());
                SelFileActivity.getListShow(activity).add(new DocumentItem(name, path, size));
            }
        }
        // The check is made on listShow rather than on the fresh list, so items already in
        // listShow also count.
        if (SelFileActivity.getListShow(activity).size() > 0) {
            SelFileActivity.getDocumentAdapter(activity).setList(SelFileActivity.getListShow(activity));
            activity.mDataBinding.a.setVisibility(View.VISIBLE);
            activity.mDataBinding.c.setVisibility(View.GONE);
            return;
        }
        activity.mDataBinding.a.setVisibility(View.GONE);
        activity.mDataBinding.c.setVisibility(View.VISIBLE);
    }

    @Override // RxUtil.Callback
    public final void doBackground(ObservableEmitter<List<MediaInfo>> observableEmitter) {
        // The type list is handed to MediaLoader as it was built in SelFileActivity.getData.
        observableEmitter.onNext(MediaLoader.loadDoc(mimeTypes));
    }
}
