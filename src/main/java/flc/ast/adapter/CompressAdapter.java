/*
 * Adapter for compress items. It registers a single-span provider built with 65 and a
 * MultiItemProvider built with this adapter and 2.
 */
package flc.ast.adapter;

import multiprovider.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.CompressItem;

public class CompressAdapter extends StkProviderMultiAdapter<CompressItem> {

    public static final int viewType = 0;

    public CompressAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(65));
        addItemProvider(new MultiItemProvider(this, 2));
    }
}
