/*
 * Adapter for the scrolling-text colour swatches. Each o8.b_2 item paints its colour a onto the
 * swatch, and its flag b marks the whole cell as selected.
 */
package n8;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dfg.com.fty.R;

/**
 * Colour choices of the scrolling-text settings: a swatch, framed when chosen.
 */
public class b_2 extends BaseQuickAdapter<o8.b_2, BaseViewHolder> {

    public b_2() {
        super(R.layout.item_scroll_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, o8.b_2 item) {
        holder.setBackgroundColor(R.id.vColor, item.a);
        holder.itemView.setSelected(item.b);
    }
}
