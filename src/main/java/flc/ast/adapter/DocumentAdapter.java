/*
 * Adapter for document items. It registers a single-span provider built with 60 and a
 * MultiItemProvider built with this adapter and 3, and carries public select-all and edit-mode
 * flags that both start false.
 */
package flc.ast.adapter;

import multiprovider.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.DocumentItem;

public class DocumentAdapter extends StkProviderMultiAdapter<DocumentItem> {

    public static final int viewType = 0;
    public boolean isSelectAll = false;
    public boolean isEditMode = false;

    public DocumentAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new MultiItemProvider(this, 3));
    }
}
