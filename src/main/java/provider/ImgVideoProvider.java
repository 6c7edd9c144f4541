/*
 * Binds a day row: the date text, a select mark shown only in the parent's select mode, and a
 * four-column grid of that day's files. Each bind gives the grid a fresh ImgAndVideoItemAdapter
 * that carries the parent's select mode at that moment. Taps on a file go back to the parent's own
 * listener in select mode; otherwise they pass the file's path through a static field on the
 * preview screen, then start that screen.
 */
package provider;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ast.activity.ImgAndVideoActivity;
import app.ast.activity.PicPreviewActivity;
import app.ast.activity.VideoPreviewActivity;
import bean.ImgVideoItem;
import flc.ast.R;
import flc.ast.adapter.ImgAndVideoAdapter;
import flc.ast.adapter.ImgAndVideoItemAdapter;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * A day of pictures or videos: its date, a select mark in select mode, and a grid of its files. A
 * tap on a file opens its preview; in select mode it counts as a tap on the day's row.
 */
public class ImgVideoProvider extends BaseItemProvider<ImgVideoItem> {
    private final ImgAndVideoAdapter adapter;

    public ImgVideoProvider(ImgAndVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        return StkProviderMultiAdapter.TYPE_DATA;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_img_video;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        // The grid's layout manager is set once, when the holder is created, so recycled rows keep
        // it and convert only swaps the adapter.
        holder.<RecyclerView>getView(R.id.rvChild).setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void convert(BaseViewHolder holder, ImgVideoItem item) {
        holder.setText(R.id.tvDate, item.date);
        holder.setGone(R.id.ivItemSelect, !adapter.selectMode).getView(R.id.ivItemSelect).setSelected(item.selected);
        // A new child adapter is made on every bind, so the select mode it holds is a snapshot;
        // changing the parent's selectMode reaches the grids only when the day rows are bound
        // again.
        ImgAndVideoItemAdapter childAdapter = new ImgAndVideoItemAdapter();
        childAdapter.isSelectMode = adapter.selectMode;
        childAdapter.setList(item.children);
        childAdapter.setOnItemClickListener((a, view, position) -> {
            if (adapter.selectMode) {
                // Any file tap in select mode counts as a tap on the whole day row, given with
                // that row's adapter position, so selection is kept per day and not per file.
                adapter.getOnItemClickListener().onItemClick(adapter, view, holder.getAdapterPosition());
            } else if (ImgAndVideoActivity.isVideo) {
                VideoPreviewActivity.sVideoPath = item.children.get(position).path;
                getContext().startActivity(new Intent(getContext(), VideoPreviewActivity.class));
            } else {
                PicPreviewActivity.sPicPath = item.children.get(position).path;
                getContext().startActivity(new Intent(getContext(), PicPreviewActivity.class));
            }
        });
        holder.<RecyclerView>getView(R.id.rvChild).setAdapter(childAdapter);
    }
}
