/*
 * Lists documents of several types, opens one on tap, and offers a manage mode for deleting
 * several at once. initData calls getData, which empties listShow and starts LoadDocsTask with a
 * list of type strings. Deletes go through DeleteSingleTask or DeleteAllCallback behind a progress
 * dialog. In manage mode, documentAdapter.isSelectAll is true, each item's selected flag matches
 * listPath, and isAll records whether every valid item is selected. Static accessors give code
 * outside the class access to private fields and methods.
 */
package app.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.databinding.ActivityDocBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DocDetailDialog;

import java.util.ArrayList;
import java.util.List;

import bean.DocumentItem;
import launcher.AppLauncher;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class DocActivity extends BaseAc<ActivityDocBinding>
{
    /**
     * Paths of the selected items in manage mode. The item-tap path adds a path only when the item
     * was unselected, which keeps entries unique so isAllSel can compare counts.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Emptied at the start of every getData call; the select-all label in onClick takes its count
     * from its size.
     */
    private List<DocumentItem> listShow = new ArrayList<>();
    private DocumentAdapter documentAdapter;
    /**
     * Set by the select-all toggle and by isAllSel, and reset to false whenever manage mode is
     * left.
     */
    private boolean isAll = false;

    /**
     * Leaves manage mode. It restores the layouts, clears every item's selected flag and the
     * selected paths, and resets both labels.
     */
    private void cancelManager() {
        documentAdapter.isSelectAll = false;
        documentAdapter.notifyDataSetChanged();
        mDataBinding.manageLayout.setVisibility(View.VISIBLE);
        mDataBinding.selectLayout.setVisibility(View.GONE);
        mDataBinding.deleteLayout.setVisibility(View.GONE);
        isAll = false;
        // Clearing the flags here keeps the items in step with the emptied listPath, so the next
        // entry into manage mode starts with nothing checked.
        for (DocumentItem documentItem : documentAdapter.getValidData()) {
            documentItem.selected = false;
        }
        mDataBinding.tvSelectAll.setText(R.string.all_sel);
        documentAdapter.notifyDataSetChanged();
        mDataBinding.tvSelectCount.setText(getString(R.string.is_sel_none));
        listPath.clear();
    }

    public static DocumentAdapter getDocumentAdapter(DocActivity activity) {
        return activity.documentAdapter;
    }

    public static List getListPath(DocActivity activity) {
        return activity.listPath;
    }

    public static List getListShow(DocActivity activity) {
        return activity.listShow;
    }

    /**
     * These bridges let outside callers run private steps, for example reloadData empties listShow
     * and starts a new load.
     */
    public static void cancelSelection(DocActivity activity) {
        activity.cancelManager();
    }

    public static void deleteSingleFileAt(DocActivity activity, int position) {
        activity.deleteSingleFile(position);
    }

    public static void reloadData(DocActivity activity) {
        activity.getData();
    }

    public static String getTypeOf(DocActivity activity, String path) {
        return activity.getType(path);
    }

    public static void showDeleteDialogAt(DocActivity activity, int position) {
        activity.showDeleteDialog(position);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_doc;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 1));
        mDataBinding.manageText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.recyclerView.setAdapter(documentAdapter);
        // Registers mImgInfo so its taps come through the child-click listener as well as the item
        // listener.
        documentAdapter.addChildClickViewIds(R.id.mImgInfo);
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Compares counts only. With 5 valid items and 5 selected paths, isAll becomes true and the
     * label switches to cancel_all_sel; with 4, it goes back to all_sel.
     */
    private void isAllSel() {
        if (listPath.size() == documentAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvSelectAll.setText(R.string.cancel_all_sel);
        } else {
            isAll = false;
            mDataBinding.tvSelectAll.setText(R.string.all_sel);
        }
    }

    /**
     * Matches the extension without regard to case, so "Report.DOCX" maps to "application/doc" and
     * "a.pptx" to "application/ppt". Any other or missing extension returns an empty string.
     */
    private String getType(String path){
        String ext = FileUtils.getFileExtension(path);
        if (ext.equalsIgnoreCase("pdf")){
            return "application/pdf";
        } else if (ext.equalsIgnoreCase("ppt") ||  ext.equalsIgnoreCase("pptx")) {
            return "application/ppt";
        } else if (ext.equalsIgnoreCase("txt")) {
            return "application/txt";
        } else if (ext.equalsIgnoreCase("doc") ||  ext.equalsIgnoreCase("docx")) {
            return "application/doc";
        } else if (ext.equalsIgnoreCase("xls") ||  ext.equalsIgnoreCase("xlsx")) {
            return "application/xls";
        } else if (ext.equalsIgnoreCase("rar")) {
            return "application/rar";
        } else if (ext.equalsIgnoreCase("zip")) {
            return "application/zip";
        }
        return "";
    }

    private void getData(){
        // Type strings handed to LoadDocsTask to pick which documents to load.
        ArrayList<String> filterList = new ArrayList<>();
        filterList.add("application/doc");
        filterList.add("application/docx");
        filterList.add("application/xls");
        filterList.add("application/xlsx");
        filterList.add("application/ppt");
        filterList.add("application/pptx");
        filterList.add("application/pdf");
        filterList.add("application/txt");
        filterList.add("application/rar");
        filterList.add("application/zip");

        // Emptying the list first makes a reload start from nothing rather than from the previous
        // results.
        listShow.clear();
        RxUtil.create(new LoadDocsTask(this, filterList));
    }

    @Override
    public void initData() {
        getData();
    }

    private void getPermission() {
    }

    /**
     * The dialog is shown before the task starts, so it covers the whole delete of the item at
     * that position.
     */
    private void deleteSingleFile(int position) {
        showDialog(getString(R.string.delete_text));
        RxUtil.create(new DeleteSingleTask(this, position));
    }

    /**
     * Deletes every path in listPath; callers check that the list is not empty first.
     */
    private void deleteFile() {
        showDialog(getString(R.string.delete_text));
        RxUtil.create(new DeleteAllCallback(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In manage mode a tap toggles the item's selection
        if (documentAdapter.isSelectAll) {
            // For example, tapping an unselected item 2 sets its flag, adds its path, redraws only
            // that row, updates the count label to one, and lets isAllSel update the select-all
            // label.
            if (documentAdapter.getItem(position).selected) {
                documentAdapter.getItem(position).selected = false;
                listPath.remove(documentAdapter.getItem(position).path);
            } else {
                documentAdapter.getItem(position).selected = true;
                listPath.add(documentAdapter.getItem(position).path);
            }
            documentAdapter.notifyItemChanged(position);
            mDataBinding.tvSelectCount.setText(getString(R.string.is_sel_zh) + listPath.size() + getString(R.string.doc));
            isAllSel();
        } else {
            // Outside manage mode, a tap on mImgInfo opens the details dialog, and any other tap
            // hands the file at that path to AppLauncher.
            if (view.getId() == R.id.mImgInfo) showDocInfoDialog(position);
            else {
                AppLauncher.getInstance().openFile(mContext, FileUtils.getFileByPath(documentAdapter.getItem(position).path));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            // Leaves manage mode and clears flags, labels and the selected paths, as cancelManager.
            case R.id.cancelLL:
                documentAdapter.isSelectAll = false;
                documentAdapter.notifyDataSetChanged();
                mDataBinding.manageLayout.setVisibility(View.VISIBLE);
                mDataBinding.selectLayout.setVisibility(View.GONE);
                mDataBinding.deleteLayout.setVisibility(View.GONE);
                isAll = false;
                for (DocumentItem documentItem : documentAdapter.getValidData()) {
                    documentItem.selected = false;
                }
                documentAdapter.notifyDataSetChanged();
                mDataBinding.tvSelectAll.setText(R.string.all_sel);
                mDataBinding.tvSelectCount.setText(getString(R.string.is_sel_none));
                listPath.clear();
                break;
            case R.id.manageLL:
                // With no valid items the tap is ignored, so manage mode is never entered on an
                // empty list.
                if (documentAdapter.getValidData() == null || documentAdapter.getValidData().size() == 0) {
                    return;
                }
                documentAdapter.isSelectAll = true;
                documentAdapter.notifyDataSetChanged();
                mDataBinding.manageLayout.setVisibility(View.GONE);
                mDataBinding.selectLayout.setVisibility(View.VISIBLE);
                mDataBinding.deleteLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSelectAll:
                // Each tap flips isAll, sets every item's flag to match, and rebuilds listPath
                // from scratch. For example, with 3 items the first tap selects all 3 paths, and
                // the second tap leaves listPath empty.
                isAll = !isAll;
                for (DocumentItem documentItem : documentAdapter.getValidData()) {
                    documentItem.selected = isAll;
                }
                documentAdapter.notifyDataSetChanged();

                mDataBinding.tvSelectAll.setText(isAll ? R.string.cancel_all_sel : R.string.all_sel);
                mDataBinding.tvSelectCount.setText(isAll ? getString(R.string.is_sel_zh) + listShow.size() + getString(R.string.doc) : getString(R.string.is_sel_none));
                listPath.clear();
                if (isAll) {
                    for (DocumentItem documentItem : documentAdapter.getValidData()) {
                        listPath.add(documentItem.path);
                    }
                }

                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.deleteLLss:
                // An empty selection shows the selected_none toast and starts no delete task.
                if (listPath != null && listPath.size() != 0) {
                    deleteFile();
                } else ToastUtils.showShort(R.string.selected_none);
                break;
            case R.id.cancelLLsss:
                cancelManager();
                break;
            case R.id.manageLLs:
                // Same guard as in onClick: no valid items means manage mode stays off.
                if (documentAdapter.getValidData() == null || documentAdapter.getValidData().size() == 0) {
                    return;
                }
                documentAdapter.isSelectAll = true;
                documentAdapter.notifyDataSetChanged();
                mDataBinding.manageLayout.setVisibility(View.GONE);
                mDataBinding.selectLayout.setVisibility(View.VISIBLE);
                mDataBinding.deleteLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSelectAll://全选
                isAll = !isAll;
                for (DocumentItem documentItem : documentAdapter.getValidData()) {
                    documentItem.selected = isAll;
                }
                documentAdapter.notifyDataSetChanged();

                mDataBinding.tvSelectAll.setText(isAll ? R.string.cancel_all_sel : R.string.all_sel);
                // Here the count shown comes from the adapter's valid data and is put into the
                // label.
                mDataBinding.tvSelectCount.setText(isAll ? getString(R.string.is_sel_zh) + documentAdapter.getValidData().size() + getString(R.string.doc) : getString(R.string.is_sel_none));
                listPath.clear();
                if (isAll) {
                    for (DocumentItem documentItem : documentAdapter.getValidData()) {
                        listPath.add(documentItem.path);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Details dialog for one item. It shares DocDialogCallback with the delete dialog, keyed by
     * position.
     */
    private void showDocInfoDialog(int position) {
        DocDetailDialog dialog = new DocDetailDialog(mContext);
        dialog.path = documentAdapter.getItem(position).path;
        dialog.setListener(new DocDialogCallback(this, position));
        dialog.show();
    }

    //删除
    private void showDeleteDialog(int position) {
        // The delete confirmation uses the same DocDialogCallback type as the details dialog, tied
        // to the same position.
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.hint = getString(R.string.delete_hint);
        dialog.setListener(new DocDialogCallback(this, position));
        dialog.show();
    }

}
