/*
 * Lists installed apps by package name and lets the user inspect, export or uninstall one app, or
 * select several apps to uninstall together. Loading, exporting and batch uninstall each run as
 * RxUtil tasks in this package, and those tasks call back into the activity. mDataList holds the
 * current selection and is assigned to the adapter's selectedItems whenever the selection changes.
 * mClickAll records what the select-all button will do next. Edit mode is entered through
 * clickEdit and left through cancelEdit, which also empties the selection. Export passes a storage
 * permission check and a confirmation dialog before InstalledAppExportTask runs.
 */
package app.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.InstallAppAdapter;
import flc.ast.databinding.ActivityInstallAppBinding;
import flc.ast.dialog.AppDetailDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class InstallAppActivity extends BaseAc<ActivityInstallAppBinding> {

    private InstallAppAdapter mAppAdapter;
    /**
     * Last list delivered by LoadApkListTask. It stays null until the first load completes, and
     * onResume uses that to tell whether a reload is due.
     */
    private List<String> mPackageNames;
    /**
     * Package names selected in edit mode. On each selection change this list is assigned to the
     * adapter's selectedItems, so both refer to the same list.
     */
    private List<String> mDataList;
    /**
     * True means the next tap on the select-all button selects every row; false means the next tap
     * clears the selection.
     */
    private boolean mClickAll = true;

    /**
     * Restores the normal toolbar and turns off adapter selection mode. It also resets the
     * selection, its count title and the select-all button, so the next edit session starts empty.
     */
    private void cancelEdit() {
        mDataBinding.normalModeBar.setVisibility(View.VISIBLE);
        mDataBinding.editModeBar.setVisibility(View.GONE);
        mDataBinding.editModeActions.setVisibility(View.GONE);
        mAppAdapter.selectMode = false;
        mAppAdapter.notifyDataSetChanged();

        mClickAll = true;
        mDataList.clear();
        mDataBinding.tvTitle.setText(getString(R.string.selected_count_zero));
        mDataBinding.tvClickAll.setText(R.string.select_all_text);
    }

    /**
     * Shows the empty-data view when the adapter holds zero items and hides it otherwise; does
     * nothing when no adapter exists yet.
     */
    private void checkToShowNoData() {
        if (mAppAdapter == null) return;
        mDataBinding.tvNoData.setVisibility(mAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Switches to the edit toolbars and puts the adapter into selection mode. The selection itself
     * is left as it is; only cancelEdit empties it.
     */
    private void clickEdit() {
        mDataBinding.normalModeBar.setVisibility(View.GONE);
        mDataBinding.editModeBar.setVisibility(View.VISIBLE);
        mDataBinding.editModeActions.setVisibility(View.VISIBLE);
        mAppAdapter.selectMode = true;
        mAppAdapter.notifyDataSetChanged();
    }

    private void uninstallSelectedApps() {
        RxUtil.create(new UninstallSelectedAppsTask(this));
    }

    /**
     * Asks for confirmation before exporting. If an export file for the package already exists,
     * the dialog names that file and the root directory; its left button exports again and its
     * right button cancels. Otherwise the right button starts the export.
     */
    private void exportAfterGetPermission(String packageName) {
        if (AeExporter.getInstance().isExportExist(packageName)) {
            String content = getString(R.string.export_exist_tip, AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.dialog_tip_title))
                .content(content)
                .leftBtnText(getString(R.string.export_again))
                .leftBtnListener(v -> startExport(packageName))
                .rightBtnText(getString(R.string.cancel_text))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build().show();
        } else {
            String content = getString(R.string.export_confirm_tip, AppUtils.getAppName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.dialog_tip_title))
                .content(content)
                .rightBtnListener(v -> startExport(packageName))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build().show();
        }
    }

    /**
     * Shows a loading dialog and starts LoadApkListTask, whose accept closes the dialog and calls
     * setPackageNames.
     */
    private void getApkListData() {
        showDialog(getString(R.string.loading_apps));
        RxUtil.create(new LoadApkListTask(this));
    }

    /**
     * On Android 11 and later, export proceeds only when all-files access is already granted.
     * Without it, the app's all-files access settings page opens, and the user must tap export
     * again after granting. Earlier versions request the permission through StkPermissionHelper,
     * and ExportPermissionCallback resumes the export once it is granted.
     */
    private void handleExport(String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                exportAfterGetPermission(packageName);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(intent);
            }
        } else {
            StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.perm_export_desc))
                .callback(new ExportPermissionCallback(this, packageName)).request();
        }
    }

    /**
     * Opens the system app-details settings for the package. An exception thrown while starting
     * that screen is printed and swallowed, so it does not propagate out of the dialog callback.
     */
    private void lookAppDetail(String packageName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, false);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With clickAll true, copies every adapter row into the selection and shows its count; for
     * example, 12 rows give the prefix, then 12, then the suffix. With false, leaves the selection
     * empty and shows the zero-count title.
     */
    private void selectAllRecord(boolean clickAll) {
        mDataList.clear();
        if (clickAll) {
            for (String mPackageName : mAppAdapter.getData()) {
                mDataList.add(mPackageName);
            }
            mDataBinding.tvTitle.setText(getString(R.string.selected_count_prefix) + mDataList.size() + getString(R.string.selected_count_suffix));
        } else {
            mDataBinding.tvTitle.setText(R.string.selected_count_zero);
        }
        mAppAdapter.selectedItems = mDataList;
        mAppAdapter.notifyDataSetChanged();
    }

    /**
     * The dialog gets the package name at the tapped row and routes its export, open and uninstall
     * buttons back to this activity.
     */
    private void showAppDetailDialog(int pos) {
        AppDetailDialog dialog = new AppDetailDialog(mContext);
        dialog.packageName = mAppAdapter.getItem(pos);
        dialog.setListener(new AppDetailDialog.OnClickListener() {

            @Override
            public void export(String packageName) {
                handleExport(packageName);
            }

            @Override
            public void open(String packageName) {
                lookAppDetail(packageName);
            }

            @Override
            public void uninstall(String packageName) {
                uninstallApp(packageName);
            }
        });
        dialog.show();
    }

    private void startExport(String packageName) {
        showDialog(getString(R.string.exporting_text));
        RxUtil.create(new InstalledAppExportTask(this, packageName));
    }

    /**
     * Starts the system uninstall for one package from the task's accept and reloads the list
     * straight away. onResume reloads again once the user returns from the uninstall screen.
     */
    private void uninstallApp(String packageName) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                emitter.onNext(packageName);
            }

            @Override
            public void accept(String name) {
                AppUtils.uninstallApp(name);
                getApkListData();
            }
        });
    }

    // Accessors used by the callback classes of this package
    public static InstallAppAdapter accessAppAdapter(InstallAppActivity activity) {
        return activity.mAppAdapter;
    }

    /**
     * Returns the live selection list, not a copy. Callers that walk it while cancelEdit may run
     * must copy it first, as UninstallSelectedAppsTask does.
     */
    public static List accessDataList(InstallAppActivity activity) {
        return activity.mDataList;
    }

    public static void accessCancelEdit(InstallAppActivity activity) {
        activity.cancelEdit();
    }

    public static void accessExportAfterGetPermission(InstallAppActivity activity, String packageName) {
        activity.exportAfterGetPermission(packageName);
    }

    public static void accessGetApkListData(InstallAppActivity activity) {
        activity.getApkListData();
    }

    /**
     * Both startExport wrappers ignore the clicked view and start the same export.
     */
    public static void startExportFromLeft(InstallAppActivity activity, String packageName, View view) {
        activity.startExport(packageName);
    }

    public static void startExportFromRight(InstallAppActivity activity, String packageName, View view) {
        activity.startExport(packageName);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_install_app;
    }

    /**
     * Builds the selection list and the adapter before any load result arrives. mPackageNames may
     * still be null here, in which case setPackageNames fills the adapter later.
     */
    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mDataList = new ArrayList<>();
        mDataBinding.rvApp.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.ivBack.setOnClickListener(this);
        mAppAdapter = new InstallAppAdapter();
        mAppAdapter.setList(mPackageNames);
        mAppAdapter.setOnItemClickListener(this);
        mDataBinding.rvApp.setAdapter(mAppAdapter);
        checkToShowNoData();
        mDataBinding.btnPowerPort.setOnClickListener(this);
        mDataBinding.tvClickAll.setOnClickListener(this);
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.tvDel.setOnClickListener(this);
        mDataBinding.btnRefreshData.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getApkListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user answers the system uninstall screen after the reload in uninstallApp: reload on return.
        if (mPackageNames != null) getApkListData();
    }

    @Override
    public void onClick(View view) {
        // Taps that FastClickUtil reports as too quick are ignored entirely, including the back
        // button.
        if (!FastClickUtil.isFastClick()) {
            switch (view.getId()) {
                // Edit mode is entered only when the adapter holds at least one app.
                case R.id.btnPowerPort:
                    if (!CollectionUtils.isEmpty(mAppAdapter.getData())) {
                        clickEdit();
                    } else {
                        ToastUtils.showShort(R.string.no_data_text);
                    }
                    break;
                case R.id.btnRefreshData:
                    getApkListData();
                    break;
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.ivCancel:
                    cancelEdit();
                    break;
                // The button toggles: its label and mClickAll flip before selectAllRecord applies
                // the new choice.
                case R.id.tvClickAll:
                    if (mClickAll) {
                        mClickAll = false;
                        mDataBinding.tvClickAll.setText(R.string.cancel_select_all);
                        selectAllRecord(true);
                    } else {
                        mClickAll = true;
                        mDataBinding.tvClickAll.setText(R.string.select_all_text);
                        selectAllRecord(false);
                    }
                    break;
                case R.id.tvDel:
                    if (!CollectionUtils.isEmpty(mDataList)) {
                        uninstallSelectedApps();
                    } else {
                        ToastUtils.showShort(R.string.toast_select_to_delete);
                    }
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }
    }

    /**
     * In selection mode, a tap toggles that row's package in mDataList, then updates the count
     * title and the select-all button. Outside selection mode, a tap opens the app detail dialog.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        if (mAppAdapter.selectMode) {
            boolean isSelected = false;
            for (String mSelectedItem : mDataList) {
                if (mAppAdapter.getItem(pos).equals(mSelectedItem)) {
                    isSelected = true;
                }
            }
            if (isSelected) {
                //如果已存在当前item，点击把当前item移除
                mDataList.remove(mAppAdapter.getItem(pos));
            } else {
                //如果不存在当前item，点击把当前item加上
                mDataList.add(mAppAdapter.getItem(pos));
            }

            mAppAdapter.selectedItems = mDataList;
            mAppAdapter.notifyDataSetChanged();

            if (mDataList == null || mDataList.size() == 0) {
                /*
                  点击的里面没有数据，说明全部取消了
                 */
                mDataBinding.tvTitle.setText(getString(R.string.selected_count_zero));
                mDataBinding.tvClickAll.setText(R.string.select_all_text);
                mClickAll = true;
            } else {
                /*
                  不为空
                 */
                mDataBinding.tvTitle.setText(getString(R.string.selected_count_prefix) + mDataList.size() + getString(R.string.selected_count_suffix));
                // Example: with 4 rows, selecting the fourth makes the sizes match. The button
                // then offers to cancel the selection, and its next tap clears it.
                if (mDataList.size() == mAppAdapter.getData().size()) {
                    /*
                      说明全部选上了
                     */
                    mDataBinding.tvClickAll.setText(R.string.cancel_select_all);
                    mClickAll = false;
                } else {
                    /*
                      说明没有全部选上
                     */
                    mDataBinding.tvClickAll.setText(R.string.select_all_text);
                    mClickAll = true;
                }
            }
        } else {
            showAppDetailDialog(pos);
        }
    }

    /**
     * Called by LoadApkListTask with each new list. If the adapter exists, it is refilled and the
     * empty-data view is updated; otherwise initView picks the list up when it builds the adapter.
     */
    public void setPackageNames(List<String> packageNames) {
        mPackageNames = packageNames;
        if (mAppAdapter != null) {
            mAppAdapter.setList(mPackageNames);
            mAppAdapter.notifyDataSetChanged();
            checkToShowNoData();
        }
    }
}
