/*
 * Binds one row of a multi-type list, choosing the layout and the fields by the mode given at
 * construction: 1 record, 2 compress job, 3 document, anything else audio. Every mode reports the
 * same data view type, so the mode, not the view type, tells rows apart. Modes 3 and 4 read flags
 * from the owning adapter at bind time.
 */
package multiprovider;

import android.widget.ProgressBar;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.CompressItem;
import bean.DocumentItem;
import bean.RecordItem;
import flc.ast.R;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.adapter.MusicAdapter;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;

/**
 * The file rows of four lists, by mode: 1 a record (RecordItem, menu comFileMenu), 2 a compress job
 * (CompressItem with its progress, remove comAddText), 3 a document (DocumentItem, info mImgInfo,
 * a select mark in manage mode, no info while picking), 4 an audio file (AudioBean, open
 * ivFileList, details ivFileDetail, a select mark in select mode).
 */
public class MultiItemProvider<T> extends BaseItemProvider<T> {
    private final BaseProviderMultiAdapter<?> adapter;
    private final int mode;

    public MultiItemProvider(BaseProviderMultiAdapter<?> adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public int getItemViewType() {
        return StkProviderMultiAdapter.TYPE_DATA;
    }

    @Override
    public int getLayoutId() {
        // Any mode other than 1 to 3 falls to the audio layout, matching the final else in
        // convert.
        switch (mode) {
            case 1:
                return R.layout.item_record;
            case 2:
                return R.layout.item_compress;
            case 3:
                return R.layout.item_document;
            default:
                return R.layout.item_music;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
        // The item is cast to the class for the mode, so an item of another class throws
        // ClassCastException.
        if (mode == 1) {
            RecordItem record = (RecordItem) item;
            holder.setText(R.id.tvItemName, record.name).setText(R.id.tvItemSize, record.size);
        } else if (mode == 2) {
            CompressItem job = (CompressItem) item;
            holder.setText(R.id.tvItemName, job.name).setText(R.id.tvItemSize, job.size);
            // Progress is set on each bind, so rebinding after the job advances updates the bar.
            holder.<ProgressBar>getView(R.id.pbItemProgress).setProgress(job.progress);
        } else if (mode == 3) {
            DocumentItem doc = (DocumentItem) item;
            DocumentAdapter docAdapter = (DocumentAdapter) adapter;
            // Sizes get one decimal place; for example, 1536 bytes shows as 1.5KB.
            holder.setText(R.id.tvItemName, doc.name).setText(R.id.tvItemSize, ConvertUtils.byte2FitMemorySize(doc.size, 1));
            // The info button is hidden while the adapter is in edit mode.
            holder.setGone(R.id.mImgInfo, docAdapter.isEditMode);
            // The select mark shows only while isSelectAll is set, and its selected state mirrors
            // the document's own flag.
            holder.setGone(R.id.ivItemSelect, !docAdapter.isSelectAll).getView(R.id.ivItemSelect).setSelected(doc.selected);
        } else {
            AudioBean audio = (AudioBean) item;
            holder.setText(R.id.tvItemName, audio.getName()).setText(R.id.tvItemSize, ConvertUtils.byte2FitMemorySize(audio.getSize(), 1));
            // Here the mark follows isSelectMode instead, and the cast means mode 4 must belong to
            // a MusicAdapter.
            holder.setGone(R.id.ivItemSelect, !((MusicAdapter) adapter).isSelectMode).getView(R.id.ivItemSelect).setSelected(audio.isSelected());
        }
    }
}
