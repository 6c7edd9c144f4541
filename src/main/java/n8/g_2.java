/*
 * Adapter for the scrolling-text speed choices. Each o8.f_2 item puts its label a into tvSpeed and
 * its flag c marks that label as selected; the factor b is not read here.
 */
package n8;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dfg.com.fty.R;

/**
 * Speed choices of the scrolling-text settings: the label, marked when chosen.
 */
public class g_2 extends BaseQuickAdapter<o8.f_2, BaseViewHolder> {

    public g_2() {
        super(R.layout.item_scroll_speed);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, o8.f_2 item) {
        holder.setText(R.id.tvSpeed, item.a);
        holder.getView(R.id.tvSpeed).setSelected(item.c);
    }
}
