/*
 * Binds one thumbnail cell of a day's grid. Glide loads the image from the item's path. The select
 * mark is gone unless the owning ImgAndVideoItemAdapter is in select mode, and its selected state
 * follows the item's flag, read again on each bind.
 */
package provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.ImgVideoChildItem;
import flc.ast.R;
import flc.ast.adapter.ImgAndVideoItemAdapter;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * One picture or video of a day: its thumbnail, and a select mark in select mode.
 */
public class ImgVideoChildProvider extends BaseItemProvider<ImgVideoChildItem> {
    private final ImgAndVideoItemAdapter adapter;

    public ImgVideoChildProvider(ImgAndVideoItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        return StkProviderMultiAdapter.TYPE_DATA;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_img_video_child;
    }

    @Override
    public void convert(BaseViewHolder holder, ImgVideoChildItem item) {
        Glide.with(getContext()).load(item.path).into(holder.<ImageView>getView(R.id.ivThumb));
        // setGone returns the holder, so the chain still reaches the mark and sets its selected
        // state while it is hidden; a later switch into select mode then shows the right state
        // once the row is bound again.
        holder.setGone(R.id.ivItemSelect, !adapter.isSelectMode).getView(R.id.ivItemSelect).setSelected(item.selected);
    }
}
