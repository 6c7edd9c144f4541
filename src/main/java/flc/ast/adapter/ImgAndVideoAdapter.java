/*
 * Adapter for image and video items. It registers a single-span provider built with 125 and an
 * ImgVideoProvider given this adapter, and has a public select-mode flag that starts false plus a
 * delete-selected callback field.
 */
package flc.ast.adapter;

import app.ast.activity.DeleteSelectedMediaCallback;

import provider.ImgVideoProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.ImgVideoItem;

public class ImgAndVideoAdapter extends StkProviderMultiAdapter<ImgVideoItem> {

    public boolean selectMode = false;
    public DeleteSelectedMediaCallback listener;

    public ImgAndVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new ImgVideoProvider(this));
    }
}
