/*
 * Binds exported-app records to rows with an icon, a name-and-version label, the package, the size
 * and a selection mark that shows only in select mode. The icon, label and size are looked up
 * through AppUtils from the record's package name, not taken from other stored fields.
 */
package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.apkextract.lib.model.AeExportInfo;

import flc.ast.R;
import flc.ast.databinding.ItemRvOutPutAppStyleBinding;

import java.util.List;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ExportedAppAdapter extends BaseDBRVAdapter<AeExportInfo, ItemRvOutPutAppStyleBinding> {

    public boolean isSelectMode;
    /**
     * Holds app names, not package names, because convert matches them against each record's
     * appName.
     */
    public List selectedItems;

    public ExportedAppAdapter() {
        super(R.layout.item_rv_out_put_app_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseDataBindingHolder, AeExportInfo aeExportInfo) {
        super.convert(baseDataBindingHolder, aeExportInfo);
        ItemRvOutPutAppStyleBinding itemRvOutPutAppStyleBinding = (ItemRvOutPutAppStyleBinding) baseDataBindingHolder.getDataBinding();
        String str = aeExportInfo.packageName;
        boolean z = this.isSelectMode;
        boolean isSelected = false;
        // A row is ticked if any entry equals its appName, so two records that share a name are
        // ticked together.
        if (z && !CollectionUtils.isEmpty(this.selectedItems)) {
            for (String selectedItem : (List<String>) this.selectedItems) {
                // appName is dereferenced here, so a record with a null appName throws whenever
                // select mode is on and the selection is not empty.
                if (aeExportInfo.appName.equals(selectedItem)) {
                    isSelected = true;
                }
            }
        }

        itemRvOutPutAppStyleBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(str));
        itemRvOutPutAppStyleBinding.ivSelect.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        itemRvOutPutAppStyleBinding.ivSelect.setSelected(isSelected);
        String str3 = AppUtils.getAppName(str) + "(" + AppUtils.getAppVersionName(str) + ")";
        itemRvOutPutAppStyleBinding.tvName.setText(str3);
        // The package line shows the stored packageName. The label above is rebuilt from whatever
        // is installed under that package now.
        itemRvOutPutAppStyleBinding.tvPackage.setText(aeExportInfo.packageName);
        String n = FileUtils.getSize(AppUtils.getAppPath(str));
        itemRvOutPutAppStyleBinding.tvSize.setText(n);
        itemRvOutPutAppStyleBinding.tvName.setSelected(true);
        itemRvOutPutAppStyleBinding.tvPackage.setSelected(true);
    }
}
