/*
 * Adapter for record items. It registers a single-span provider built with 60 and a
 * MultiItemProvider built with this adapter and 1.
 */
package flc.ast.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.RecordItem;

import multiprovider.MultiItemProvider;

public class ComRecordAdapter extends StkProviderMultiAdapter<RecordItem> {

    public static final int viewType = 0;

    public ComRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new MultiItemProvider(this, 1));
    }
}
