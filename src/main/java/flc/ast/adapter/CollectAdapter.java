/*
 * Shows package-name rows with an icon, a name-and-version label, the package, the size and a
 * selection mark. In select mode the mark is visible and ticked when the package is in
 * selectedItems. Outside select mode the mark is hidden and unticked.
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

public class CollectAdapter extends BaseDBRVAdapter<String, ItemRvOutPutAppStyleBinding> {

    /**
     * When false, selectedItems is ignored and every row's mark is hidden.
     */
    public boolean selectMode;
    /**
     * Holds package names, compared with equals. If it is null or empty, every row is left
     * unticked.
     */
    public List selectedItems;

    public CollectAdapter() {
        super(R.layout.item_rv_out_put_app_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, String str) {
        super.convert(baseDataBindingHolder, str);
        ItemRvOutPutAppStyleBinding itemRvOutPutAppStyleBinding = (ItemRvOutPutAppStyleBinding) baseDataBindingHolder.getDataBinding();
        itemRvOutPutAppStyleBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(str));
        boolean z = this.selectMode;
        boolean isSelected = false;
        // Each bind scans the whole selection, so the cost grows with the selection size.
        // Duplicate entries do not change the result.
        if (z && !CollectionUtils.isEmpty(this.selectedItems)) {
            for (String selectedItem : (List<String>) this.selectedItems) {
                if (str.equals(selectedItem)) {
                    isSelected = true;
                }
            }
        }

        itemRvOutPutAppStyleBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(str));
        // INVISIBLE rather than GONE keeps the row's layout the same in both modes.
        itemRvOutPutAppStyleBinding.ivSelect.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        itemRvOutPutAppStyleBinding.ivSelect.setSelected(isSelected);
        String str3 = AppUtils.getAppName(str) + "(" + AppUtils.getAppVersionName(str) + ")";
        itemRvOutPutAppStyleBinding.tvName.setText(str3);
        itemRvOutPutAppStyleBinding.tvPackage.setText(str);
        String n = FileUtils.getSize(AppUtils.getAppPath(str));
        itemRvOutPutAppStyleBinding.tvSize.setText(n);
        itemRvOutPutAppStyleBinding.tvName.setSelected(true);
        itemRvOutPutAppStyleBinding.tvPackage.setSelected(true);
    }
}
