package flc.ast.adapter;

import app.ast.activity.GrantCallback;

import provider.ImgVideoProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import bean.ImgVideoItem;

/**
 * Select mode starts off. listener stays null until assigned.
 */
public class ImgAndVideoAdapter extends StkProviderMultiAdapter<ImgVideoItem> {

    public boolean selectMode = false;
    public GrantCallback listener;

    public ImgAndVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new ImgVideoProvider(this));
    }
}
