/*
 * Lists audio file paths by file name and marks one row as the current track. The row at
 * selectedPosition shows a pause icon and takes over the shared player's listener and its own
 * progress view's listener. Every other row shows a play icon.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemMixingStyleBinding;

import listener.FormatItemClickListener;

import provider.AudioMixingListener;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.audio.AudioPlayerImpl;

public class AudioMixingAdapter extends BaseDBRVAdapter<String, ItemMixingStyleBinding> {

    /**
     * Compared with each row's binding position. A row only changes its icon when it is rebound.
     */
    public int selectedPosition;
    /**
     * Must be set before the selected row binds, because convert calls setListener on it.
     */
    public AudioPlayerImpl player;

    public AudioMixingAdapter() {
        super(R.layout.item_mixing_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, String str) {
        super.convert(baseDataBindingHolder, str);
        ItemMixingStyleBinding itemMixingStyleBinding = (ItemMixingStyleBinding) baseDataBindingHolder.getDataBinding();
        int bindingAdapterPosition = baseDataBindingHolder.getBindingAdapterPosition();
        itemMixingStyleBinding.tvName.setSelected(true);
        itemMixingStyleBinding.tvName.setText(FileUtils.getFileName(str));
        if (this.selectedPosition == bindingAdapterPosition) {
            itemMixingStyleBinding.ivPlay.setImageResource(R.drawable.qd_pause);
            // Each rebind of the selected row replaces the player's listener, so progress updates
            // go to the view that currently shows that row.
            this.player.setListener(new AudioMixingListener(itemMixingStyleBinding));
            itemMixingStyleBinding.progressView.setListener(new FormatItemClickListener(this, 9));
        } else {
            itemMixingStyleBinding.ivPlay.setImageResource(R.drawable.qd_play);
        }
    }
}
