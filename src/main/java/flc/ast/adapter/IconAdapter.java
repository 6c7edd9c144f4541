/*
 * Raw-typed adapter that shows only the app icon for each package-name item. Both convert
 * overloads cast the item to String and the holder to a data-binding holder, then do the same
 * work. Whichever overload the base adapter calls, the row looks the same.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvIconStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class IconAdapter extends BaseDBRVAdapter {

    public IconAdapter() {
        super(R.layout.item_rv_icon_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, Object obj) {
        // Items must be Strings; any other type throws ClassCastException here.
        String str = (String) obj;
        super.convert(baseDataBindingHolder, str);
        ItemRvIconStyleBinding itemRvIconStyleBinding = (ItemRvIconStyleBinding) baseDataBindingHolder.getDataBinding();
        itemRvIconStyleBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(str));
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // This cast works only when the holder passed in is a BaseDataBindingHolder; otherwise it
        // throws ClassCastException.
        BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) baseViewHolder;
        String str = (String) obj;
        super.convert(baseDataBindingHolder, str);
        ItemRvIconStyleBinding itemRvIconStyleBinding = (ItemRvIconStyleBinding) baseDataBindingHolder.getDataBinding();
        itemRvIconStyleBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(str));
    }
}
