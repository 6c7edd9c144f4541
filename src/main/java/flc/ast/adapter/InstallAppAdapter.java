/*
 * Shows installed apps by package name with an icon, a name-and-version label, the package, the
 * size and a selection mark. In select mode the mark is visible and ticked when the package is in
 * selectedItems. Otherwise the mark is hidden and unticked.
 */
package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvOutPutAppStyleBinding;

import java.util.List;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class InstallAppAdapter extends BaseDBRVAdapter<String, ItemRvOutPutAppStyleBinding> {

    /**
     * When false, selectedItems is not consulted and every row's mark is hidden.
     */
    public boolean selectMode;
    /**
     * Holds package names, matched with equals against each row's item. If it is null or empty,
     * nothing is ticked.
     */
    public List selectedItems;

    public InstallAppAdapter() {
        super(R.layout.item_rv_out_put_app_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, String str) {
        super.convert(baseDataBindingHolder, str);
        ItemRvOutPutAppStyleBinding itemRvOutPutAppStyleBinding = (ItemRvOutPutAppStyleBinding) baseDataBindingHolder.getDataBinding();
        boolean z = this.selectMode;
        boolean isSelected = false;
        // The scan goes over the whole selection for each bound row, so duplicate entries do not
        // change the result and cost grows with selection size.
        if (z && !CollectionUtils.isEmpty(this.selectedItems)) {
            for (String selectedItem : (List<String>) this.selectedItems) {
                if (str.equals(selectedItem)) {
                    isSelected = true;
                }
            }
        }

        itemRvOutPutAppStyleBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(str));
        // INVISIBLE rather than GONE keeps the row's width the same whether select mode is on or
        // off.
        itemRvOutPutAppStyleBinding.ivSelect.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        itemRvOutPutAppStyleBinding.ivSelect.setSelected(isSelected);
        itemRvOutPutAppStyleBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(str));
        String str3 = AppUtils.getAppName(str) + "(" + AppUtils.getAppVersionName(str) + ")";
        itemRvOutPutAppStyleBinding.tvName.setText(str3);
        itemRvOutPutAppStyleBinding.tvPackage.setText(str);
        // The size is read from the app's install path on each bind, so it follows the current
        // install rather than a cached value.
        String n = FileUtils.getSize(AppUtils.getAppPath(str));
        itemRvOutPutAppStyleBinding.tvSize.setText(n);
        itemRvOutPutAppStyleBinding.tvName.setSelected(true);
        itemRvOutPutAppStyleBinding.tvPackage.setSelected(true);
    }
}
