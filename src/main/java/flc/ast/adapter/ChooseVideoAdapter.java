/*
 * Binds picked video entries to cells. Each cell has a cover that Glide loads from the file path,
 * a duration label, and a check mark that mirrors the entity's checked flag.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.ItemRvChooseVideoStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ChooseVideoAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvChooseVideoStyleBinding> {

    public ChooseVideoAdapter() {
        super(R.layout.item_rv_choose_video_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, SelectMediaEntity selectMediaEntity) {
        super.convert(baseDataBindingHolder, selectMediaEntity);
        ItemRvChooseVideoStyleBinding itemRvChooseVideoStyleBinding = (ItemRvChooseVideoStyleBinding) baseDataBindingHolder.getDataBinding();
        Glide.with(itemRvChooseVideoStyleBinding.ivCover.getContext()).load(selectMediaEntity.getPath()).into(itemRvChooseVideoStyleBinding.ivCover);
        // The milliseconds are formatted through a date pattern. A 125000 ms clip reads 02:05 when
        // the local zone offset is a whole number of hours. Because mm is minute-of-hour, clips
        // longer than an hour wrap around.
        String duration = TimeUtils.millis2String(selectMediaEntity.getDuration(), "mm:ss");
        itemRvChooseVideoStyleBinding.tvDuration.setText(duration);
        // The mark shows the checked state at bind time, so a row must be refreshed after
        // isChecked changes.
        itemRvChooseVideoStyleBinding.ivSelect.setSelected(selectMediaEntity.isChecked());
    }
}
