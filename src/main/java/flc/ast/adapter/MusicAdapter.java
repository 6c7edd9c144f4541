/*
 * Adapter for audio beans. It registers a single-span provider built with 60 and a
 * MultiItemProvider built with this adapter and 4, with a public select-mode flag that starts
 * false.
 */
package flc.ast.adapter;

import multiprovider.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class MusicAdapter extends StkProviderMultiAdapter<AudioBean> {

    public boolean isSelectMode = false;

    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new MultiItemProvider(this, 4));
    }
}
