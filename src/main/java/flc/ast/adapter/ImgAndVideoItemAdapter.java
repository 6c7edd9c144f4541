/*
 * Adapter for image and video child items. It registers a single-span provider built with 125 and
 * an ImgVideoChildProvider given this adapter, with a public select-mode flag that starts false.
 */
package flc.ast.adapter;

import provider.ImgVideoChildProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.ImgVideoChildItem;

public class ImgAndVideoItemAdapter extends StkProviderMultiAdapter<ImgVideoChildItem> {

    public boolean isSelectMode = false;

    public ImgAndVideoItemAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new ImgVideoChildProvider(this));
    }
}
