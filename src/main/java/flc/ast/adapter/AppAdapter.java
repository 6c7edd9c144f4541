/*
 * Binds an installed app's package name to a row that shows its icon, label, package and on-disk
 * size. Each of these is looked up through AppUtils every time the row binds.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Rows keyed by a package string. The label reads "name(version-like suffix)" built from
 * AppUtils.getAppName and AppUtils.getAppVersionName, e.g. "Foo(1.2)".
 */
public class AppAdapter extends BaseDBRVAdapter<String, ItemRvAppStyleBinding> {

    public AppAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, String str) {
        super.convert(baseDataBindingHolder, str);
        ItemRvAppStyleBinding itemRvAppStyleBinding = (ItemRvAppStyleBinding) baseDataBindingHolder.getDataBinding();
        itemRvAppStyleBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(str));
        String str2 = AppUtils.getAppName(str) + "(" + AppUtils.getAppVersionName(str) + ")";
        itemRvAppStyleBinding.tvName.setText(str2);
        itemRvAppStyleBinding.tvPackage.setText(str);
        // The size is read from the app's install path through FileUtils.getSize, which returns
        // readable text such as a size with units. It is recomputed on each bind.
        String n = FileUtils.getSize(AppUtils.getAppPath(str));
        itemRvAppStyleBinding.tvSize.setText(n);
        // Marking the text views as selected lets them scroll long text when the layout uses
        // marquee ellipsizing.
        itemRvAppStyleBinding.tvName.setSelected(true);
        itemRvAppStyleBinding.tvPackage.setSelected(true);
    }
}
