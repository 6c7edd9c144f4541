/*
 * Grid adapter for installed apps. Each cell loads its icon and name by package through AppUtils,
 * and shows the pick mark only in edit mode.
 */
package n8;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dfg.com.fty.R;

import o8.AppInfo;

/**
 * Grid of installed apps: icon and name; in edit mode each cell also shows whether it is picked.
 */
public class AppAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
    private boolean editMode;

    public AppAdapter() {
        super(R.layout.item_apply_app);
    }

    /**
     * This value is read only in convert, so cells already on screen change only when the adapter
     * rebinds them.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AppInfo item) {
        holder.setImageDrawable(R.id.ivAppIcon, AppUtils.getAppIcon(item.getPackageName()));
        holder.setText(R.id.tvAppName, AppUtils.getAppName(item.getPackageName()));
        holder.setGone(R.id.ivAppSelect, !editMode);
        holder.getView(R.id.ivAppSelect).setSelected(item.isSelected());
    }
}
