/*
 * Lists the installed packages in a four-column grid and lets the user pick one app and share its
 * APK file. initData calls getData, which queries the package manager, builds one AppInfo per
 * package into listShow, and hands that list to the adapter, showing the grid or the empty view.
 * The edit button toggles edit mode, and only in edit mode do item clicks move the single
 * selection, tracked by oldPosition, and record its APK path in selPath. The share button sends
 * selPath through a chooser, and cancelEdit clears both the selection and selPath.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import n8.AppAdapter;

import o8.AppInfo;

import p8.ActivityApplyBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ApplyActivity extends BaseAc<ActivityApplyBinding> {

    /**
     * Rebuilt on each getData call and passed to the adapter; its size decides whether the edit
     * button does anything.
     */
    private List<AppInfo> listShow = new ArrayList<>();
    private AppAdapter appAdapter;
    /**
     * Adapter position of the selected item; it starts at 0, so the first selection in edit mode
     * deselects item 0, which was not selected anyway.
     */
    private int oldPosition = 0;
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_apply;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        mDataBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both views route to onClickCallback, which dispatches on the view id.
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);

        mDataBinding.e.setLayoutManager(new GridLayoutManager(mContext, 4));
        appAdapter = new AppAdapter();
        mDataBinding.e.setAdapter(appAdapter);
        // Item taps go to onItemClickCallback, which ignores them unless edit mode is on.
        appAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvApplyEdit:
                // With no apps loaded, edit mode cannot be entered.
                if (listShow.size() == 0) return;
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    appAdapter.setEditMode(true);
                    // A full refresh is needed because setEditMode changes how every visible cell
                    // is bound, not just one.
                    appAdapter.notifyDataSetChanged();
                    mDataBinding.f.setText(R.string.cancel_edit);
                    mDataBinding.d.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivShare:
                // selPath stays empty until an item is tapped in edit mode, and cancelEdit empties
                // it again.
                if (selPath.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_select_app));
                    return;
                }
                shareApply(selPath);
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (isEdit) {
            // The previous item is cleared before the new one is set, so at most one is selected;
            // tapping 2 and then 5 clears item 2, selects item 5 and leaves oldPosition at 5.
            appAdapter.getItem(oldPosition).setSelected(false);
            appAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            appAdapter.getItem(position).setSelected(true);
            appAdapter.notifyItemChanged(position);
            selPath = appAdapter.getItem(position).getPath();
        }
    }

    private void getData() {
        // Cleared first so that reloading does not duplicate entries.
        listShow.clear();
        showDialog(getString(R.string.get_app_info_ing));
        // The package query runs in doBackground; accept receives its result, builds the list and
        // updates the views.
        RxUtil.create(new RxUtil.Callback<List<PackageInfo>>() {

            @Override
            public void doBackground(ObservableEmitter<List<PackageInfo>> emitter) {
                // Installed packages only: one removed with its data kept has no APK to share.
                emitter.onNext(mContext.getPackageManager().getInstalledPackages(0));
            }

            @Override
            public void accept(List<PackageInfo> packageInfos) {

                if (packageInfos.size() > 0) {
                    for (PackageInfo item : packageInfos) {
                        // Each entry holds the package name, the APK path from
                        // applicationInfo.sourceDir, and starts unselected.
                        AppInfo appInfo = new AppInfo(item.packageName, item.applicationInfo.sourceDir, false);
                        listShow.add(appInfo);
                    }
                }

                // The grid e is shown when there are apps; otherwise the empty view g is shown
                // instead.
                if (listShow.size() > 0) {
                    appAdapter.setList(listShow);
                    mDataBinding.e.setVisibility(View.VISIBLE);
                    mDataBinding.g.setVisibility(View.GONE);
                } else {
                    mDataBinding.e.setVisibility(View.GONE);
                    mDataBinding.g.setVisibility(View.VISIBLE);
                }
                // Closes the progress dialog opened before the query.
                dismissDialog();
            }

        });
    }

    private void cancelEdit() {
        isEdit = false;
        appAdapter.setEditMode(false);
        appAdapter.getItem(oldPosition).setSelected(false);
        // Resetting to "" makes the share button show the select-an-app prompt again.
        selPath = "";
        appAdapter.notifyDataSetChanged();
        mDataBinding.f.setText(R.string.edit);
        mDataBinding.d.setVisibility(View.GONE);
    }

    /**
     * Path of the selected APK; the empty string means nothing is selected.
     */
    private String selPath = "";

    private void shareApply(String path) {
        // The file path is turned into a Uri by UriUtil and attached as EXTRA_STREAM with a
        // generic application MIME type, so any app accepting such files can appear in the
        // chooser.
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }
}
