/*
 * Lists the package names held by AeCollectManager. A tap opens an app's detail dialog, and in
 * edit mode taps pick names to remove from the collection; exporting an app's APK is also offered.
 * Taps arrive in onItemClickCallback and onClick. The selection lives in mDataList, and the same
 * list object is handed to the adapter as selectedItems, so both see every change. Exporting runs
 * through handleExport for storage permission, then exportAfterGetPermission for a confirm dialog,
 * then startExport for the background task.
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

import callback.ExportDetailListener;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeCollectManager;
import com.valtaza.apkextract.lib.model.AeExporter;

import event.DelDialogEvt;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CollectAdapter;
import flc.ast.databinding.ActivityFileCollectBinding;
import flc.ast.dialog.AppDetailDialog;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FileCollectActivity extends BaseAc<ActivityFileCollectBinding>
{
    /**
     * Created in initView; initData and the click handlers call it directly, so initView has to
     * run before them.
     */
    private CollectAdapter mCollectAdapter;
    /**
     * Names picked in edit mode. selectAllRecord and onItemClickCallback assign this same object
     * to the adapter's selectedItems, and cancelEdit empties it.
     */
    private List<String> mDataList;
    /**
     * True means the next select-all press selects every row; false means it clears the selection.
     * It is kept in step with the text on view l.
     */
    private boolean mClickAll = true;
    /**
     * Most recent uninstall task. It stays assigned after use, so every later onResume calls its
     * accept again.
     */
    private UninstallCollectedAppCallback mUninstall;

    public static void onDelDialogClick(View view)
    {
        dismissDelDialog(view);
    }

    /**
     * The static bridges from here down let objects holding only the activity reach its private
     * methods and fields. onExportLeftClick and onExportRightClick both end in startExport with
     * the same package.
     */
    public static void onExportRightClick(FileCollectActivity activity, String pkg, View view)
    {
        activity.startExportRight(pkg, view);
    }

    public static void onExportLeftClick(FileCollectActivity activity, String pkg, View view)
    {
        activity.startExportLeft(pkg, view);
    }

    public static CollectAdapter getCollectAdapter(FileCollectActivity activity)
    {
        return activity.mCollectAdapter;
    }

    /**
     * Returns the live selection list itself, so a caller that changes it changes the selection
     * the adapter draws.
     */
    public static List getDataList(FileCollectActivity activity)
    {
        return activity.mDataList;
    }

    public static void callCancelEdit(FileCollectActivity activity)
    {
        activity.cancelEdit();
    }

    public static void callDeleteRecord(FileCollectActivity activity)
    {
        activity.deleteRecord();
    }

    public static void callExportAfterGetPermission(FileCollectActivity activity, String apk)
    {
        activity.exportAfterGetPermission(apk);
    }

    public static void callHandleExport(FileCollectActivity activity, String apk)
    {
        activity.handleExport(apk);
    }

    public static void callLookAppDetail(FileCollectActivity activity, String pkg)
    {
        activity.lookAppDetail(pkg);
    }

    public static void callUninstallApp(FileCollectActivity activity, String pkg)
    {
        activity.uninstallApp(pkg);
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_file_collect;
    }

    @Override
    public void initData()
    {
        // setList receives the manager's list even when it is empty, so rows from an earlier call
        // are replaced.
        List<String> list = AeCollectManager.getInstance().getCollectPackageNames();
        // Either view g or view k is made visible, depending on CollectionUtils.isEmpty for the collected names.
        mCollectAdapter.setList(list);
        if (!CollectionUtils.isEmpty(list)) {
            ((ActivityFileCollectBinding)mDataBinding).g.setVisibility(View.VISIBLE);
            ((ActivityFileCollectBinding)mDataBinding).k.setVisibility(View.GONE);
        } else {
            ((ActivityFileCollectBinding)mDataBinding).g.setVisibility(View.GONE);
            ((ActivityFileCollectBinding)mDataBinding).k.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The user answers the system uninstall screen after UninstallCollectedAppCallback has looked: look again.
        if (mUninstall != null) mUninstall.accept(true);
    }

    @Override
    public void initView()
    {
        getStartEvent1(((ActivityFileCollectBinding)mDataBinding).e);
        mDataList = new ArrayList<>();
        ((ActivityFileCollectBinding)mDataBinding).g.setLayoutManager(new LinearLayoutManager(mContext));
        mCollectAdapter = new CollectAdapter();
        ((ActivityFileCollectBinding)mDataBinding).g.setAdapter(mCollectAdapter);
        // Row taps go to this activity as item listener. The five view clicks below all go to
        // onClick, which dispatches by view id.
        mCollectAdapter.setOnItemClickListener(this);
        ((ActivityFileCollectBinding)mDataBinding).c.setOnClickListener(this);
        ((ActivityFileCollectBinding)mDataBinding).h.setOnClickListener(this);
        ((ActivityFileCollectBinding)mDataBinding).l.setOnClickListener(this);
        ((ActivityFileCollectBinding)mDataBinding).i.setOnClickListener(this);
        ((ActivityFileCollectBinding)mDataBinding).b.setOnClickListener(this);
    }

    private void deleteRecord()
    {
        // Deletion of the selected records runs inside RemoveSelectedCollectsTask through RxUtil.
        RxUtil.create(new RemoveSelectedCollectsTask(this));
    }

    /**
     * The dialog depends on whether an export file for the package already exists under
     * AeExporter's root dir. If it exists, the dialog offers export again on the left (listener
     * mode 0) and cancel on the right with no listener. If not, the confirm dialog puts its
     * listener, mode 1, on the right button. Neither branch exports directly; only a dialog
     * listener moves on.
     */
    private void exportAfterGetPermission(String packageName)
    {
        if (AeExporter.getInstance().isExportExist(packageName)) {
            String content = getString(R.string.export_exist_tip, AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.dialog_tip_title))
                .content(content)
                .leftBtnText(getString(R.string.export_again))
                .leftBtnListener(new FileCollectClickListener(this, packageName, 0))
                .rightBtnText(getString(R.string.cancel_text))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
        } else {
            String content = getString(R.string.export_confirm_tip, AppUtils.getAppName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.dialog_tip_title))
                .content(content)
                .rightBtnListener(new FileCollectClickListener(this, packageName, 1))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
        }
    }

    private void handleExport(String packageName)
    {
        if (Build.VERSION.SDK_INT >= 30) {
            // Android 11+ needs all-files access, granted on the system settings screen
            if (!Environment.isExternalStorageManager()) {
                // This path ends at the settings screen without exporting. The package is not
                // stored anywhere, so exportAfterGetPermission runs only on a later call, once
                // access is granted.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(intent);
            } else {
                exportAfterGetPermission(packageName);
            }
        } else {
            // Below API 30 the permission goes through StkPermissionHelper, and
            // CollectExportPermissionCallback receives the package to export.
            StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.perm_export_desc))
                .callback(new CollectExportPermissionCallback(this, packageName))
                .request();
        }
    }

    /**
     * Rebuilds the selection from scratch. With isAll true, every adapter row is copied in: for
     * example, 5 rows give 5 names and the counter reads prefix + 5 + suffix. With false, the list
     * stays empty. Either way the adapter is handed the list and redrawn.
     */
    private void selectAllRecord(boolean isAll)
    {
        mDataList.clear();
        if (isAll) {
            for (String data : mCollectAdapter.getData()) {
                mDataList.add(data);
            }
            ((ActivityFileCollectBinding)mDataBinding).j.setText(getString(R.string.selected_count_prefix) + mDataList.size() + getString(R.string.selected_count_suffix));
        } else {
            ((ActivityFileCollectBinding)mDataBinding).j.setText(R.string.selected_count_zero);
        }
        mCollectAdapter.selectedItems = mDataList;
        mCollectAdapter.notifyDataSetChanged();
    }

    /**
     * Outside edit mode a row tap lands here. The dialog gets the tapped package name and an
     * ExportDetailListener built from the row position, the fixed value 7 and this activity.
     */
    private void showCollectDetail(int position)
    {
        AppDetailDialog appDetailDialog = new AppDetailDialog(mContext);
        appDetailDialog.packageName = mCollectAdapter.getItem(position);
        appDetailDialog.setListener(new ExportDetailListener(position, 7, this));
        appDetailDialog.show();
    }

    /**
     * Formats the delete tip with the package name and wires only the confirm button, to a
     * DelDialogEvt built with 1.
     */
    private void showDelDialog(String packageName)
    {
        String msg = getString(R.string.delete_confirm_tip, packageName);
        new GeneralEvtDialog.Builder(this)
            .title(getString(R.string.dialog_tip_title))
            .content(msg)
            .rightBtnListener(new DelDialogEvt(1))
            .rightBtnTextColor(Color.parseColor("#0000FF"))
            .build()
            .show();
    }

    private void cancelCollect()
    {
    }

    private void startExportLeft(String pkg, View view)
    {
        startExport(pkg);
    }

    private void startExportRight(String pkg, View view)
    {
        startExport(pkg);
    }

    private void startExport(String apk)
    {
        // The progress dialog is up before CollectedAppExportTask starts, so the task's result can arrive
        // while it is still showing.
        showDialog(getString(R.string.exporting_text));
        RxUtil.create(new CollectedAppExportTask(this, apk));
    }

    private static void dismissDelDialog(View view)
    {
    }

    /**
     * Opens the system app-details screen for the package. Any exception from startActivity, such
     * as no activity handling the intent, is printed, and the tap then does nothing.
     */
    private void lookAppDetail(String pkg)
    {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(pkg, false);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uninstallApp(String packageName)
    {
        // The task is stored and started in one expression; the stored object is what onResume
        // calls later.
        RxUtil.create(mUninstall = new UninstallCollectedAppCallback(this, packageName));
    }

    /**
     * Undoes clickEdit and the selection. selectMode goes off, mClickAll returns to true so the
     * next select-all selects everything, the selection is emptied and the counter and select-all
     * label are reset.
     */
    private void cancelEdit()
    {
        ((ActivityFileCollectBinding)mDataBinding).f.setVisibility(View.VISIBLE);
        ((ActivityFileCollectBinding)mDataBinding).a.setVisibility(View.GONE);
        ((ActivityFileCollectBinding)mDataBinding).d.setVisibility(View.GONE);
        mCollectAdapter.selectMode = false;
        mCollectAdapter.notifyDataSetChanged();
        mClickAll = true;
        mDataList.clear();
        ((ActivityFileCollectBinding)mDataBinding).j.setText(getString(R.string.selected_count_zero));
        ((ActivityFileCollectBinding)mDataBinding).l.setText(R.string.select_all_text);
    }

    /**
     * Swaps the visibility of f against a and d and turns on the adapter's selectMode. The
     * selection list is not touched here.
     */
    private void clickEdit()
    {
        ((ActivityFileCollectBinding)mDataBinding).f.setVisibility(View.GONE);
        ((ActivityFileCollectBinding)mDataBinding).a.setVisibility(View.VISIBLE);
        ((ActivityFileCollectBinding)mDataBinding).d.setVisibility(View.VISIBLE);
        mCollectAdapter.selectMode = true;
        mCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // In edit mode a tap toggles the row's name in mDataList; the scan compares with equals,
        // and remove drops the first equal entry. Example: rows [a, b, c] with a and b picked.
        // Tapping c adds it; size 3 equals 3 rows, so the label switches to cancel and mClickAll
        // becomes false. Tapping b then leaves size 2, so the label reverts and mClickAll is true
        // again.
        if (mCollectAdapter.selectMode) {
            boolean contains = false;
            for (String data : mDataList) {
                if (mCollectAdapter.getItem(position).equals(data)) {
                    contains = true;
                }
            }
            if (contains) {
                mDataList.remove(mCollectAdapter.getItem(position));
            } else {
                mDataList.add(mCollectAdapter.getItem(position));
            }
            mCollectAdapter.selectedItems = mDataList;
            mCollectAdapter.notifyDataSetChanged();
            if (mDataList != null && mDataList.size() != 0) {
                ((ActivityFileCollectBinding)mDataBinding).j.setText(getString(R.string.selected_count_prefix) + mDataList.size() + getString(R.string.selected_count_suffix));
                if (mDataList.size() == mCollectAdapter.getData().size()) {
                    ((ActivityFileCollectBinding)mDataBinding).l.setText(R.string.cancel_select_all);
                    mClickAll = false;
                } else {
                    ((ActivityFileCollectBinding)mDataBinding).l.setText(R.string.select_all_text);
                    mClickAll = true;
                }
            } else {
                ((ActivityFileCollectBinding)mDataBinding).j.setText(getString(R.string.selected_count_zero));
                ((ActivityFileCollectBinding)mDataBinding).l.setText(R.string.select_all_text);
                mClickAll = true;
            }
        } else {
            showCollectDetail(position);
        }
    }

    @Override
    public void onClick(View view)
    {
        // isFastClick true means this tap came too soon after the previous one, and the whole
        // click is dropped.
        if (!FastClickUtil.isFastClick()) {
            int id = view.getId();
            if (id == R.id.btnReturn) {
                onBackPressed();
            } else if (id == R.id.btnSure) {
                cancelEdit();
            } else if (id == R.id.btnAllSelect) {
                // mClickAll picks the direction and is flipped before selectAllRecord runs, so
                // alternating presses select all, then clear.
                if (mClickAll) {
                    mClickAll = false;
                    ((ActivityFileCollectBinding)mDataBinding).l.setText(R.string.cancel_select_all);
                    selectAllRecord(true);
                } else {
                    mClickAll = true;
                    ((ActivityFileCollectBinding)mDataBinding).l.setText(R.string.select_all_text);
                    selectAllRecord(false);
                }
            } else if (id == R.id.btnPowerPort) {
                // Edit mode is entered only when CollectionUtils.isEmpty is false for the adapter data; otherwise a
                // toast is shown.
                if (!CollectionUtils.isEmpty(mCollectAdapter.getData())) {
                    clickEdit();
                } else {
                    ToastUtils.showShort(R.string.no_data_text);
                }
            } else if (id == R.id.tvDel) {
                // The confirm dialog appears only when CollectionUtils.isEmpty is false for the selection.
                // ActivityActionDispatcher mode 4 handles the confirm.
                if (!CollectionUtils.isEmpty(mDataList)) {
                    DialogUtil.asConfirm(
                        mContext,
                        getString(R.string.delete_confirm_title),
                        getString(R.string.remove_collect_tip),
                        new ActivityActionDispatcher(this, 4)
                    ).show();
                } else {
                    ToastUtils.showShort(R.string.toast_select_to_delete);
                }
            } else {
                // Ids not matched above are left to BaseAc's own onClick.
                super.onClick(view);
            }
        }
    }
}
