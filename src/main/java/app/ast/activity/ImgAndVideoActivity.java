/*
 * Shows the device's pictures or videos as groups keyed by day; the static isVideo chooses which.
 * The user can select groups and delete the selected files. Each onResume starts
 * ImgAndVideoLoader, which fills the adapter, resets the selection and stores the file count.
 * Selection flags live on the adapter's ImgVideoItem groups and their ImgVideoChildItem children,
 * while listPath holds the chosen file paths, and the click handlers keep the two in step.
 * Deletion is offered through DeleteDialog with a DeleteSelectedMediaCallback listener, and
 * deleteFile shows a progress dialog and starts DeleteMediaTask.
 */
package app.ast.activity;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.ImgVideoChildItem;
import bean.ImgVideoItem;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ImgAndVideoAdapter;
import flc.ast.databinding.ActivityImgAndVideoBinding;
import flc.ast.dialog.DeleteDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ImgAndVideoActivity extends BaseAc<ActivityImgAndVideoBinding>
{
    /**
     * Created in initView; each load replaces its groups.
     */
    private ImgAndVideoAdapter allAdapter;
    /**
     * Whether every group is selected. It drives the select-all label and what the next select-all
     * press does.
     */
    private boolean isAll;
    /**
     * Paths of the selected files. It is rebuilt from the children's flags after each group tap or
     * select-all press, and emptied by cancelManager and by each reload.
     */
    private List<String> listPath;
    /**
     * Number of media paths found by the last load. ImgAndVideoLoader sets it, and the counter
     * shows it after select-all.
     */
    private int fileCount;
    /**
     * Static, so every instance shares it. Both the title and the loader's choice of media type
     * read it, so it has to be set before the screen starts.
     */
    public static boolean isVideo;

    public ImgAndVideoActivity()
    {
        isAll = false;
        listPath = new ArrayList<>();
        fileCount = 0;
    }

    /**
     * Clears the flag on every group and child so nothing stays marked, resets isAll and both
     * labels, and empties listPath.
     */
    private void cancelManager()
    {
        allAdapter.selectMode = false;
        allAdapter.notifyDataSetChanged();
        ((ActivityImgAndVideoBinding) mDataBinding).e.setVisibility(View.VISIBLE);
        ((ActivityImgAndVideoBinding) mDataBinding).d.setVisibility(View.GONE);
        ((ActivityImgAndVideoBinding) mDataBinding).b.setVisibility(View.GONE);
        isAll = false;
        ((ActivityImgAndVideoBinding) mDataBinding).l.setText(R.string.select_all_media);
        Iterator groupIterator = allAdapter.getValidData().iterator();
        while (groupIterator.hasNext()) {
            ImgVideoItem next = (ImgVideoItem) groupIterator.next();
            next.selected = false;
            for (ImgVideoChildItem imgVideoChildItem : (List<ImgVideoChildItem>) next.children) {
                imgVideoChildItem.selected = false;
            }
        }
        ((ActivityImgAndVideoBinding) mDataBinding).m.setText(getString(R.string.selected_count_zero));
        allAdapter.notifyDataSetChanged();
        listPath.clear();
    }

    /**
     * These static accessors and setters let helpers holding the activity, such as
     * ImgAndVideoLoader, reach its private fields and methods.
     */
    public static List getListPath(ImgAndVideoActivity activity)
    {
        return activity.listPath;
    }

    public static ImgAndVideoAdapter getAllAdapter(ImgAndVideoActivity activity)
    {
        return activity.allAdapter;
    }

    public static void setIsAll(ImgAndVideoActivity activity, boolean isAll) {
        activity.isAll = isAll;
    }

    public static void setFileCount(ImgAndVideoActivity activity, int fileCount) {
        activity.fileCount = fileCount;
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_img_and_video;
    }

    private void deleteFile()
    {
        showDialog(getString(R.string.deleting_text));
        RxUtil.create(new DeleteMediaTask(this));
    }

    public static void callDeleteFile(ImgAndVideoActivity activity)
    {
        activity.deleteFile();
    }

    public static void callCancelManager(ImgAndVideoActivity activity)
    {
        activity.cancelManager();
    }

    @Override
    public void initData()
    {
        ((ActivityImgAndVideoBinding)mDataBinding).h.setText(getString(isVideo ? R.string.title_video : R.string.title_picture));
    }

    @Override
    public void initView()
    {
        getStartEvent1(((ActivityImgAndVideoBinding)mDataBinding).c);
        ((ActivityImgAndVideoBinding)mDataBinding).h.setOnClickListener(new FinishClickListener(this, 2));
        ((ActivityImgAndVideoBinding)mDataBinding).g.setOnClickListener(this);
        ((ActivityImgAndVideoBinding)mDataBinding).i.setOnClickListener(this);
        ((ActivityImgAndVideoBinding)mDataBinding).a.setOnClickListener(this);
        ((ActivityImgAndVideoBinding)mDataBinding).j.setOnClickListener(this);
        ((ActivityImgAndVideoBinding)mDataBinding).f.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        allAdapter = new ImgAndVideoAdapter();
        ((ActivityImgAndVideoBinding)mDataBinding).f.setAdapter(allAdapter);
        allAdapter.setOnItemClickListener(this);
        ((ActivityImgAndVideoBinding)mDataBinding).l.setOnClickListener(this);
        ((ActivityImgAndVideoBinding)mDataBinding).k.setOnClickListener(this);
        ImgAndVideoAdapter imgAndVideoAdapter = allAdapter;
        // The adapter gets the same kind of DeleteSelectedMediaCallback that showDeleteDialog
        // gives the dialog.
        imgAndVideoAdapter.listener = new DeleteSelectedMediaCallback(this);
    }

    private void getData()
    {
        // ImgAndVideoLoader builds the groups in doBackground and applies them in accept.
        RxUtil.create(new ImgAndVideoLoader(this));
    }

    public static void callGetData(ImgAndVideoActivity activity)
    {
        activity.getData();
    }

    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(this.mContext);
        deleteDialog.setListener(new DeleteSelectedMediaCallback(this));
        deleteDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tvCancel) {
            cancelManager();
        } else if (id == R.id.ivDeleteSelected) {
            List<String> list = this.listPath;
            // With a null or empty selection a toast is shown instead of the delete dialog.
            if (list == null || list.size() == 0) {
                String string;
                try {
                    string = Utils.getApp().getString(R.string.toast_select_file_to_delete);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    string = String.valueOf(R.string.toast_select_file_to_delete);
                }
                ToastUtils.showLong(string);
            } else {
                showDeleteDialog();
            }
        } else if (id == R.id.ivSelectMode) {
            // Select mode is not entered when the adapter holds no groups.
            if (this.allAdapter.getValidData() == null || this.allAdapter.getValidData().size() == 0) {
                return;
            }
            this.allAdapter.selectMode = true;
            this.allAdapter.notifyDataSetChanged();
            ((ActivityImgAndVideoBinding) this.mDataBinding).e.setVisibility(View.GONE);
            ((ActivityImgAndVideoBinding) this.mDataBinding).d.setVisibility(View.VISIBLE);
            ((ActivityImgAndVideoBinding) this.mDataBinding).b.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnAllSelect) {
            // Each press flips isAll and copies it onto every group and child; with isAll true,
            // listPath is refilled with every child path. Example: groups of 3 and 4 files give 7
            // paths. The counter shows fileCount from the last load rather than the listPath size.
            this.isAll = !this.isAll;
            Iterator groupIterator = this.allAdapter.getValidData().iterator();
            while (groupIterator.hasNext()) {
                ImgVideoItem next = (ImgVideoItem) groupIterator.next();
                next.selected = this.isAll;
                for (ImgVideoChildItem imgVideoChildItem : (List<ImgVideoChildItem>) next.children) {
                    imgVideoChildItem.selected = this.isAll;
                }
            }
            this.allAdapter.notifyDataSetChanged();
            ((ActivityImgAndVideoBinding) this.mDataBinding).l.setText(this.isAll ? R.string.cancel_select_all : R.string.select_all_media);
            ((ActivityImgAndVideoBinding) this.mDataBinding).m.setText(this.isAll ? getString(R.string.selected_count_prefix) + this.fileCount + getString(R.string.selected_count_suffix) : getString(R.string.selected_count_zero));
            this.listPath.clear();
            if (this.isAll) {
                Iterator pathGroupIterator = this.allAdapter.getValidData().iterator();
                while (pathGroupIterator.hasNext()) {
                    for (ImgVideoChildItem imgVideoChildItem2 : (List<ImgVideoChildItem>) ((ImgVideoItem) pathGroupIterator.next()).children) {
                        this.listPath.add(imgVideoChildItem2.path);
                    }
                }
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (this.allAdapter.selectMode) {
            // Taps do nothing outside select mode. In select mode the group's flag flips and all
            // its children follow it. Example: group A has 2 files and group B has 3. Tapping A
            // gives 2 paths and isAll false, because B is unselected; tapping B then gives 5 paths
            // and isAll true.
            if (((ImgVideoItem) this.allAdapter.getItem(position)).selected) {
                ((ImgVideoItem) this.allAdapter.getItem(position)).selected = false;
                Iterator childIterator = ((ImgVideoItem) this.allAdapter.getItem(position)).children.iterator();
                while (childIterator.hasNext()) {
                    ((ImgVideoChildItem) childIterator.next()).selected = false;
                }
            } else {
                ((ImgVideoItem) this.allAdapter.getItem(position)).selected = true;
                Iterator childIterator = ((ImgVideoItem) this.allAdapter.getItem(position)).children.iterator();
                while (childIterator.hasNext()) {
                    ((ImgVideoChildItem) childIterator.next()).selected = true;
                }
            }
            this.allAdapter.notifyItemChanged(position);
            // isAll starts true and is cleared on the first unselected group, so it ends true only
            // when every group is selected.
            this.isAll = true;
            ((ActivityImgAndVideoBinding) this.mDataBinding).l.setText(R.string.cancel_select_all);
            Iterator groupIterator = this.allAdapter.getValidData().iterator();
            while (groupIterator.hasNext()) {
                if (!((ImgVideoItem) groupIterator.next()).selected) {
                    this.isAll = false;
                    ((ActivityImgAndVideoBinding) this.mDataBinding).l.setText(R.string.select_all_media);
                }
            }
            // listPath is rebuilt from the children's flags rather than patched, so it matches
            // what the adapter shows.
            this.listPath.clear();
            Iterator pathGroupIterator = this.allAdapter.getValidData().iterator();
            while (pathGroupIterator.hasNext()) {
                for (ImgVideoChildItem imgVideoChildItem : (List<ImgVideoChildItem>) ((ImgVideoItem) pathGroupIterator.next()).children) {
                    if (imgVideoChildItem.selected) {
                        this.listPath.add(imgVideoChildItem.path);
                    }
                }
            }
            ((ActivityImgAndVideoBinding) this.mDataBinding).m.setText(getString(R.string.selected_count_prefix) + this.listPath.size() + getString(R.string.selected_count_suffix));
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloading on every resume picks up media changes, and it also drops any selection in
        // progress, because the loader resets it.
        getData();
    }
}
