/*
 * Queries documents that match a MIME type list and turns each result into a DocumentItem appended
 * to the activity's shown list. It then hands that list to the adapter and switches between the
 * list and the empty view. doBackground emits one result from MediaLoader.loadDoc, and accept
 * receives it.
 */
package app.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.databinding.ActivityDocBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

import bean.DocumentItem;

/**
 * Loads documents of the given MIME types in the background, then fills the list on the main
 * thread.
 */
public final class LoadDocsTask implements RxUtil.Callback {

    public final DocActivity activity;
    public final ArrayList mimeTypes;

    public LoadDocsTask(DocActivity activity, ArrayList mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        // A null or empty result adds nothing, but the code still goes on to the view update
        // below.
        if (!CollectionUtils.isEmpty(list)) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                MediaInfo mediaInfo = (MediaInfo) it.next();
                DocActivity activity = this.activity;
                // Items are appended to the existing shown list rather than a fresh one, so that
                // list has to be cleared before each reload or rows repeat.
                List listShow = DocActivity.getListShow(activity);
                String name = mediaInfo.getName();
                String path = mediaInfo.getPath();
                mediaInfo.getUri();
                long size = mediaInfo.getSize();
                DocActivity.getTypeOf(activity, mediaInfo.getPath());
                listShow.add(new DocumentItem(name, path, size));
            }
        }
        DocActivity activity2 = this.activity;
        // Visibility depends on the whole shown list, not just this batch. If earlier items are
        // present, the list stays visible even when this load found nothing.
        if (!CollectionUtils.isEmpty(DocActivity.getListShow(activity2))) {
            DocActivity.getDocumentAdapter(activity2).setList(DocActivity.getListShow(activity2));
            ((ActivityDocBinding) activity2.mDataBinding).docList.setVisibility(View.VISIBLE);
            ((ActivityDocBinding) activity2.mDataBinding).emptyView.setVisibility(View.GONE);
        } else {
            // The adapter still receives the empty list, so any stale rows are replaced by
            // nothing.
            DocActivity.getDocumentAdapter(activity2).setList(DocActivity.getListShow(activity2));
            ((ActivityDocBinding) activity2.mDataBinding).docList.setVisibility(View.GONE);
            ((ActivityDocBinding) activity2.mDataBinding).emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadDoc(this.mimeTypes));
    }
}
