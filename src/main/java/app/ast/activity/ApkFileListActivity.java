/*
 * Lists installed apps by package name, with search, a detail dialog per row, export of an app's
 * package file, and uninstall. initData shows a progress dialog and starts a background load
 * through RxUtil. setPackageNames replaces the list and refreshes the adapter and the empty-state
 * view. Export runs in order: handleExport gets storage access, exportAfterGetPermission shows a
 * confirmation dialog, and startExport runs the export in the background. mUninstall holds the
 * latest uninstall task so onResume can call it again.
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
import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeAppSearcher;
import com.valtaza.apkextract.lib.model.AeExporter;

import callback.ExportDetailListener;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AppAdapter;
import flc.ast.databinding.ActivityApkFileListBinding;
import flc.ast.dialog.AppDetailDialog;

import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ApkFileListActivity extends BaseAc<ActivityApkFileListBinding> {

    /**
     * May still be null when initView hands it to the adapter; setPackageNames later replaces both
     * this field and the adapter contents.
     */
    private List<String> mPackageNames;
    private AppAdapter mAppAdapter;
    /**
     * Replaced on every uninstallApp call and null until the first one, so onResume does nothing
     * before any uninstall has been started.
     */
    private ApkListUninstallCallback mUninstall;

    // Static accessors used by the helper classes of this package.
    public static void callConfirmExport(ApkFileListActivity activity, String packageName, View view) {
        activity.confirmExport(packageName, view);
    }

    public static void callConfirmNewExport(ApkFileListActivity activity, String packageName, View view) {
        activity.confirmNewExport(packageName, view);
    }

    public static AppAdapter getAppAdapter(ApkFileListActivity activity) {
        // Returns the live field, which is null until initView has run.
        return activity.mAppAdapter;
    }

    public static void callExportAfterGetPermission(ApkFileListActivity activity, String packageName) {
        activity.exportAfterGetPermission(packageName);
    }

    public static void callGetApkListData(ApkFileListActivity activity) {
        activity.getApkListData();
    }

    public static void callHandleExport(ApkFileListActivity activity, String packageName) {
        activity.handleExport(packageName);
    }

    public static void callLookAppDetail(ApkFileListActivity activity, String packageName) {
        activity.lookAppDetail(packageName);
    }

    public static void callSearch(ApkFileListActivity activity, String keyword) {
        activity.search(keyword);
    }

    public static void callUninstallApp(ApkFileListActivity activity, String packageName) {
        activity.uninstallApp(packageName);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_apk_file_list;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.c);
        mDataBinding.d.setLayoutManager(new LinearLayoutManager(this));
        // The activity is both the click listener and the item-click listener. Taps reach onClick,
        // which filters rapid repeats, and row taps reach onItemClickCallback.
        mDataBinding.e.setOnClickListener(this);
        mAppAdapter = new AppAdapter();
        mAppAdapter.setList(mPackageNames);
        mAppAdapter.setOnItemClickListener(this);
        mDataBinding.d.setAdapter(mAppAdapter);
        // Runs after setList so the empty-state view matches the list the adapter starts with.
        checkToShowNoData();
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.a.addTextChangedListener(new ActivityTextWatcher(this, 0));
    }

    @Override
    public void initData() {
        getApkListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user answers the system uninstall screen after ApkListUninstallCallback has looked: look again.
        if (mUninstall != null) mUninstall.accept(true);
    }

    @Override
    public void onClick(View view) {
        // A repeated tap inside the helper's interval is dropped before any id is checked.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivSearch:
                // Consumed here without passing it on
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                // Ids not matched here go on to BaseAc's own click handling.
                super.onClick(view);
                break;
        }
    }

    public void setPackageNames(List<String> packageNames) {
        mPackageNames = packageNames;
        // Before initView there is no adapter, so the list is only stored; initView later applies
        // it and updates the empty state.
        if (mAppAdapter != null) {
            mAppAdapter.setList(mPackageNames);
            checkToShowNoData();
        }
    }

    private void checkToShowNoData() {
        if (mAppAdapter == null) return;
        // Shows f only when the adapter is empty. For example, 0 items gives VISIBLE and 3 items
        // gives GONE.
        mDataBinding.f.setVisibility(mAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void getApkListData() {
        // The progress dialog is not hidden here; the background callback is left to end it.
        showDialog(getString(R.string.ae_extracting));
        RxUtil.create(new LoadInstalledPackagesCallback(this));
    }

    private void uninstallApp(String packageName) {
        // The field is assigned in the same expression that starts the task, so onResume
        // re-invokes the very task RxUtil is running.
        RxUtil.create(mUninstall = new ApkListUninstallCallback(this, packageName));
    }

    private void lookAppDetail(String packageName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, false);
        // startActivity throws if no activity handles the settings intent. The exception is caught
        // and logged so the list screen stays open.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAppDetailDialog(int pos) {
        AppDetailDialog dialog = new AppDetailDialog(mContext);
        // pos must be a valid adapter position. The same pos is given, with code 5, to the
        // dialog's listener.
        dialog.packageName = mAppAdapter.getItem(pos);
        dialog.setListener(new ExportDetailListener(pos, 5, this));
        dialog.show();
    }

    private void startExport(String packageName) {
        showDialog(getString(R.string.ae_exporting));
        RxUtil.create(new ApkExportCallback(this, packageName));
    }

    private void confirmExport(String packageName, View view) {
        // Both confirm entry points ignore the view and run the same export.
        startExport(packageName);
    }

    private void confirmNewExport(String packageName, View view) {
        startExport(packageName);
    }

    private void exportAfterGetPermission(String packageName) {
        // If an export file already exists, the dialog names that file and offers confirm, with
        // listener mode 0, and cancel, which has no listener. Otherwise it names the app and the
        // export directory, and only the right button acts, with listener mode 1.
        if (AeExporter.getInstance().isExportExist(packageName)) {
            String msg = getString(R.string.ae_export_file_already_exist_tip1, AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.ae_detail))
                    .content(msg)
                    .leftBtnText(getString(R.string.ae_confirm))
                    .leftBtnListener(new ApkItemClickListener(this, packageName, 0))
                    .rightBtnText(getString(R.string.ae_cancel))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .build()
                    .show();
        } else {
            String msg = getString(R.string.ae_export_file_tip1, AppUtils.getAppName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.ae_detail))
                    .content(msg)
                    .rightBtnListener(new ApkItemClickListener(this, packageName, 1))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .build()
                    .show();
        }

    }

    private void handleExport(String packageName) {
        // On Android 11 and above, all-files access is required. Without it the settings screen
        // for this app opens and nothing is exported, so the user must start the export again
        // after granting access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                exportAfterGetPermission(packageName);
            }
        } else {
            // Below Android 11, the helper asks for storage permission with a reason text and
            // hands the outcome to a callback bound to this package name.
            StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.ae_need_external_storage_permission)).callback(new ApkPermissionGrantedCallback(this, packageName)).request();
        }
    }

    private void search(String keyword) {
        // The searcher delivers its result to a dispatcher created with mode 2 on this activity.
        AeAppSearcher.getInstance().search(keyword, new ActivityActionDispatcher(this, 2));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every row tap opens the detail dialog for that position.
        showAppDetailDialog(position);
    }
}
