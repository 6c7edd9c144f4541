/*
 * Stand-in for the stark SDK's multi-provider list adapter (vendor code no registry serves). The SDK
 * mixes ad rows (StkSingleSpanProvider) into the data rows; this build serves no ads, so every row
 * is a data row of type 0 and the valid data is the whole list.
 */
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** The view type of a data row; each data provider answers it. */
    public static final int TYPE_DATA = 0;

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return TYPE_DATA;
    }

    /** The data rows, without ad rows. */
    public List<T> getValidData() {
        return getData();
    }
}
