/*
 * Lists exported app records from the AeExporter singleton and lets the user view one record or
 * pick several for deletion. The activity registers as an export listener in initData and
 * unregisters in onDestroy, so additions and removals made elsewhere refresh the adapter while the
 * screen is alive. In select mode, mDataList holds the app names of the chosen rows and is shared
 * with the adapter as selectedItems. mClickAll tracks whether the select-all control offers to
 * select or to cancel. The static invoke and getter methods let helper classes in the package
 * reach private members.
 */
package app.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.model.AeExportListener;
import com.valtaza.apkextract.lib.model.AeExporter;

import flc.ast.R;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ExportedAppAdapter;
import flc.ast.databinding.ActivityOutPutRecordBinding;
import flc.ast.dialog.OutPutDetailDialog;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class OutPutRecordActivity extends BaseAc<ActivityOutPutRecordBinding> implements AeExportListener {
    /**
     * True means the next tap on the select-all control selects every row. It flips on each tap
     * and is reset by cancelEdit and by item taps.
     */
    private boolean mClickAll = true;
    /**
     * Holds appName strings, not records, so rows are matched to selections by name only.
     */
    private List<String> mDataList;
    private ExportedAppAdapter mExportedAppAdapter;

    /**
     * Called after each change to the adapter's data. k is shown only when the adapter has no
     * items, and nothing happens before initView creates the adapter.
     */
    private void checkToShowNoData() {
        if (mExportedAppAdapter == null) return;
        mDataBinding.k.setVisibility(mExportedAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Removes the record from AeExporter. The removal reaches this activity through
     * onDelExportInfo, which drops the record from the adapter.
     */
    public static void deleteExportRecord(AeExportInfo exportInfo, View view) {
        removeExport(exportInfo, view);
    }

    public static List getDataList(OutPutRecordActivity activity) {
        return activity.mDataList;
    }

    public static ExportedAppAdapter getExportedAppAdapter(OutPutRecordActivity activity) {
        return activity.mExportedAppAdapter;
    }

    public static void invokeCancelEdit(OutPutRecordActivity activity) {
        activity.cancelEdit();
    }

    public static void invokeDeleteRecord(OutPutRecordActivity activity) {
        activity.deleteRecord();
    }

    public static void invokeShowDelDialog(OutPutRecordActivity activity, AeExportInfo exportInfo) {
        activity.showDelDialog(exportInfo);
    }

    private static void removeExport(AeExportInfo exportInfo, View view) {
        AeExporter.getInstance().delExport(exportInfo);
    }

    private void showDelDialog(AeExportInfo exportInfo) {
        // The record's app name fills the placeholder in the confirmation text.
        String content = getString(R.string.delete_confirm_tip, exportInfo.appName);
        String title = getString(R.string.dialog_tip_title);
        GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
            .title(title).content(content)
            .rightBtnListener(new listeners.DeleteInfoClickListener(exportInfo, 1))
            .rightBtnTextColor(Color.parseColor("#0000FF"))
            .build();
        dialog.show();
    }

    private void showOutPutDetailDialog(int pos) {
        OutPutDetailDialog dialog = new OutPutDetailDialog(mContext);
        // The dialog gets only the package name of the tapped row; pos and this activity go to the
        // listener.
        dialog.packageName = mExportedAppAdapter.getItem(pos).packageName;
        dialog.setListener(new callback.ExportDetailListener(
            pos, 9, this
        ));
        dialog.show();
    }

    private void clickEdit() {
        // Entering select mode swaps f for a and d and makes the adapter redraw every row.
        mDataBinding.f.setVisibility(View.GONE);
        mDataBinding.a.setVisibility(View.VISIBLE);
        mDataBinding.d.setVisibility(View.VISIBLE);
        mExportedAppAdapter.isSelectMode = true;
        mExportedAppAdapter.notifyDataSetChanged();
    }

    private void selectAllRecord(boolean isAll) {
        // The list is cleared in place rather than replaced, because the adapter holds this same
        // object as selectedItems.
        mDataList.clear();
        if (isAll) {
            for (AeExportInfo exportInfo : mExportedAppAdapter.getData()) {
                mDataList.add(exportInfo.appName);
            }
            // With three records the label reads the prefix, then "3", then the suffix.
            mDataBinding.j.setText(getString(R.string.selected_count_prefix) + mDataList.size() + getString(R.string.selected_count_suffix));
        } else {
            mDataBinding.j.setText(R.string.selected_count_zero);
        }
        mExportedAppAdapter.selectedItems = mDataList;
        mExportedAppAdapter.notifyDataSetChanged();
    }

    /**
     * Undoes clickEdit and also resets the selection state, so the next edit session starts with
     * nothing chosen and the control offering select-all.
     */
    private void cancelEdit() {
        mDataBinding.f.setVisibility(View.VISIBLE);
        mDataBinding.a.setVisibility(View.GONE);
        mDataBinding.d.setVisibility(View.GONE);
        mExportedAppAdapter.isSelectMode = false;
        mExportedAppAdapter.notifyDataSetChanged();
        mClickAll = true;
        mDataList.clear();
        mDataBinding.j.setText(getString(R.string.selected_count_zero));
        mDataBinding.l.setText(R.string.select_all_text);
    }

    private void deleteRecord() {
        RxUtil.create(new DeleteExportRecordTask(this));
    }

    @Override
    public void initData() {
        // Uses the adapter, so initView must already have run.
        AeExporter.getInstance().addListener(this);
        mExportedAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.e);
        mDataList = new ArrayList<>();
        mDataBinding.g.setLayoutManager(new LinearLayoutManager(this));
        mExportedAppAdapter = new ExportedAppAdapter();
        mDataBinding.g.setAdapter(mExportedAppAdapter);
        mExportedAppAdapter.setOnItemClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.l.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        checkToShowNoData();
    }

    @Override // com.valtaza.apkextract.lib.model.AeExportListener
    public void onAddExportInfo(AeExportInfo exportInfo) {
        // The whole list is reloaded from AeExporter rather than the one record being inserted, so
        // the adapter mirrors the exporter's current list.
        mExportedAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void onClick(View view) {
        // Taps that come too close together are dropped before any case runs.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivTitleBack:
                onBackPressed();
                return;
            case R.id.btnPowerPort:
                // Select mode is not entered when there are no records; a toast is shown instead.
                if (CollectionUtils.isEmpty(mExportedAppAdapter.getData())) {
                    ToastUtils.showShort(R.string.no_data_text);
                    return;
                } else {
                    clickEdit();
                    return;
                }
            case R.id.tvAllSelect:
                if (mClickAll) {
                    mClickAll = false;
                    mDataBinding.l.setText(R.string.cancel_select_all);
                    selectAllRecord(true);
                } else {
                    mClickAll = true;
                    mDataBinding.l.setText(R.string.select_all_text);
                    selectAllRecord(false);
                }
                return;
            case R.id.tvCancel:
                cancelEdit();
                return;
            case R.id.tvDel:
                // Confirmation is asked only when at least one record is selected.
                if (!CollectionUtils.isEmpty(mDataList)) {
                    DialogUtil.asConfirm(mContext, getString(R.string.delete_confirm_title), getString(R.string.delete_record_tip), new ActivityActionDispatcher(this, 8)).show();
                } else {
                    ToastUtils.showShort(R.string.toast_select_to_delete);
                }
                return;
            default:
                super.onClick(view);
                return;
        }
    }

    @Override // com.valtaza.apkextract.lib.model.AeExportListener
    public void onDelExportInfo(AeExportInfo exportInfo) {
        mExportedAppAdapter.remove(exportInfo);
        checkToShowNoData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops AeExporter from calling back into a destroyed activity.
        AeExporter.getInstance().delListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In select mode a tap toggles that row's app name in mDataList; otherwise the tap opens
        // the detail dialog for the row.
        if (mExportedAppAdapter.isSelectMode) {
            boolean isSelected = false;
            // The scan runs through the whole list without stopping at a match.
            for (String row : mDataList) {
                if (mExportedAppAdapter.getItem(position).appName.equals(row)) {
                    isSelected = true;
                }
            }
            if (isSelected) {
                mDataList.remove(mExportedAppAdapter.getItem(position).appName);
            } else {
                mDataList.add(mExportedAppAdapter.getItem(position).appName);
            }
            mExportedAppAdapter.selectedItems = mDataList;
            mExportedAppAdapter.notifyDataSetChanged();

            // After the toggle the labels are recomputed. With none selected they reset to
            // select-all. When every row is selected, e.g. 5 of 5, the control switches to
            // cancel-select-all and mClickAll becomes false. Any other count, e.g. 2 of 5, keeps
            // select-all.
            if (mDataList == null || mDataList.size() == 0) {
                mDataBinding.j.setText(getString(R.string.selected_count_zero));
                mDataBinding.l.setText(R.string.select_all_text);
                mClickAll = true;
            } else {
                mDataBinding.j.setText(getString(R.string.selected_count_prefix) + mDataList.size() + getString(R.string.selected_count_suffix));
                if (mDataList.size() == mExportedAppAdapter.getData().size()) {
                    mDataBinding.l.setText(R.string.cancel_select_all);
                    mClickAll = false;
                } else {
                    mDataBinding.l.setText(R.string.select_all_text);
                    mClickAll = true;
                }
            }
        } else {
            showOutPutDetailDialog(position);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_out_put_record;
    }
}
