/*
 * Stand-in for the stark SDK's ad-row provider (vendor code no registry serves). This build serves
 * no ads, so the adapter never asks it for a row.
 */
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    public static final int TYPE_AD = -1;

    /** The ad slot's size, as the list gives it. */
    private final int slotSize;

    public StkSingleSpanProvider(int slotSize) {
        this.slotSize = slotSize;
    }

    @Override
    public int getItemViewType() {
        return TYPE_AD;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
    }
}
