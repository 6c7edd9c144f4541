/*
 * Renders each format option as a chip whose background selected state and text colour follow the
 * bean's selected flag.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvFormatStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import bean.FormatBean;

public class FormatAdapter extends BaseDBRVAdapter<FormatBean, ItemRvFormatStyleBinding> {

    public FormatAdapter() {
        super(R.layout.item_rv_format_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, FormatBean formatBean) {
        super.convert(baseDataBindingHolder, formatBean);
        ItemRvFormatStyleBinding itemRvFormatStyleBinding = (ItemRvFormatStyleBinding) baseDataBindingHolder.getDataBinding();
        itemRvFormatStyleBinding.tvFormat.setText(formatBean.format);
        // Both branches set every property, so a recycled view never keeps the previous row's
        // highlight. Selected rows get blue text and all others get black.
        if (formatBean.selected) {
            itemRvFormatStyleBinding.bgView.setSelected(true);
            itemRvFormatStyleBinding.tvFormat.setTextColor(Color.parseColor("#1B86FF"));
        } else {
            itemRvFormatStyleBinding.bgView.setSelected(false);
            itemRvFormatStyleBinding.tvFormat.setTextColor(Color.parseColor("#000000"));
        }
    }
}
