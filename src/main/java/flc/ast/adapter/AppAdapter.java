package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.i_2;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Rows keyed by a package string. The label reads "name(version-like suffix)" built from i_2.o and
 * i_2.r, e.g. "Foo(1.2)".
 */
public class AppAdapter extends BaseDBRVAdapter<String, ItemRvAppStyleBinding> {

    public AppAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, String str) {
        super.convert(baseDataBindingHolder, str);
        ItemRvAppStyleBinding itemRvAppStyleBinding = (ItemRvAppStyleBinding) baseDataBindingHolder.getDataBinding();
        itemRvAppStyleBinding.ivIcon.setImageDrawable(i_2.l(str));
        String str2 = i_2.o(str) + "(" + i_2.r(str) + ")";
        itemRvAppStyleBinding.tvName.setText(str2);
        itemRvAppStyleBinding.tvPackage.setText(str);
        String n = FileUtils.getSize(i_2.p(str));
        itemRvAppStyleBinding.tvSize.setText(n);
        // A marquee-ellipsized TextView only scrolls while selected, so both long texts are marked
        // selected.
        itemRvAppStyleBinding.tvName.setSelected(true);
        itemRvAppStyleBinding.tvPackage.setSelected(true);
    }
}
