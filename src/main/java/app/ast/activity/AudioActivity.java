/*
 * Lists audio files and supports a select mode for deleting them in a batch. getData loads the
 * list in the background through RxUtil. In normal mode, a row tap either opens the file or shows
 * its details depending on the tapped view. In select mode, a row tap toggles the item's
 * selection. listPath holds the paths of the selected MediaInfo items and is updated together with
 * their selected flags. cancelManager clears both, and isAllSel compares their counts to set the
 * all-select label. Deleting one file or all selected files goes through a DeleteDialog and then a
 * background callback.
 */
package app.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MusicAdapter;
import flc.ast.databinding.ActivityAudioBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DocDetailDialog;
import launcher.AppLauncher;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.RxUtil;

public class AudioActivity extends BaseAc<ActivityAudioBinding> {
    private MusicAdapter musicAdapter;
    /**
     * True when every item is selected. tvAllSelect flips it, and isAllSel recomputes it after
     * each single toggle.
     */
    private boolean isAll = false;
    /**
     * Paths of the selected items, in the order they were picked. The delete button shows a toast
     * instead of the dialog while this list is empty.
     */
    private List<String> listPath = new ArrayList<>();

    // Static accessors used by the helper classes of this package.
    public static List getListPath(AudioActivity activity) {
        // Hands out the live list under a raw type, so changes made through it show up in the
        // selection count.
        return activity.listPath;
    }

    public static MusicAdapter getMusicAdapter(AudioActivity activity) {
        return activity.musicAdapter;
    }

    public static void cancelManagerFor(AudioActivity activity) {
        activity.cancelManager();
    }

    public static void callDeleteFile(AudioActivity activity) {
        activity.deleteFile();
    }

    public static void deleteSingleFileFor(AudioActivity activity, int position) {
        activity.deleteSingleFile(position);
    }

    public static void getDataFor(AudioActivity activity) {
        activity.getData();
    }

    public static void showDeleteDialogSingFor(AudioActivity activity, int position) {
        activity.showDeleteDialogSing(position);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.c);
        // Back is handled by its own listener with mode 0; the other buttons are routed through
        // this activity's click handling.
        mDataBinding.g.setOnClickListener(new FinishClickListener(this, 0));
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.k.setOnClickListener(this);
        mDataBinding.f.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.f.setAdapter(musicAdapter);
        // In normal mode, onItemClickCallback tells these two child ids apart; any other id does
        // nothing.
        musicAdapter.addChildClickViewIds(R.id.ivFileList, R.id.ivFileDetail);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        RxUtil.create(new LoadAudioListCallback(this));
    }

    private void showAudioDetailDialog(int i) {
        DocDetailDialog dialog = new DocDetailDialog(mContext);
        // i must be a valid adapter position; the same position goes to the dialog's callback.
        dialog.path = musicAdapter.getItem(i).getPath();
        dialog.setListener(new AudioDialogCallback(this, i));
        dialog.show();
    }

    private void showDeleteDialog() {
        DeleteDialog dialog = new DeleteDialog(mContext);
        // Deleting the whole selection uses a dispatcher with mode 3, while deleting one file uses
        // AudioDialogCallback with its position.
        dialog.setListener(new ActivityActionDispatcher(this,3));
        dialog.show();
    }

    private void showDeleteDialogSing(int i) {
        DeleteDialog dialog = new DeleteDialog(mContext);
        // Only the single-file dialog sets its own prompt text.
        dialog.hint = getString(R.string.ae_is_delete_audio_file);
        dialog.setListener(new AudioDialogCallback(this, i));
        dialog.show();
    }

    private void deleteSingleFile(int position) {
        showDialog(getString(R.string.ae_deleting));
        RxUtil.create(new DeleteAudioFileCallback(this, position));
    }

    private void deleteFile() {
        showDialog(getString(R.string.ae_deleting));
        RxUtil.create(new DeleteAllAudioFilesCallback(this));
    }

    private void cancelManager() {
        // Select mode is switched off first so the rows are redrawn in normal form. The adapter is
        // notified again after the selected flags are cleared.
        musicAdapter.isSelectMode = false;
        musicAdapter.notifyDataSetChanged();
        mDataBinding.e.setVisibility(View.VISIBLE);
        mDataBinding.d.setVisibility(View.GONE);
        mDataBinding.b.setVisibility(View.GONE);
        isAll = false;
        for (MediaInfo mediaInfo : musicAdapter.getValidData()) {
            mediaInfo.setSelected(false);
        }
        mDataBinding.k.setText(R.string.ae_full_select);
        mDataBinding.l.setText(getString(R.string.ae_no_select));
        musicAdapter.notifyDataSetChanged();
        // Cleared last so the selected flags, the labels and the path list all end up empty
        // together.
        listPath.clear();
    }

    private void isAllSel() {
        // Compares counts only. For example, 5 valid items with 5 stored paths sets isAll and
        // shows the "not select all" text, while 4 paths shows "select all".
        if (listPath.size() == musicAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.k.setText(R.string.ae_full_not_select);
        } else {
            isAll = false;
            mDataBinding.k.setText(R.string.ae_full_select);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (musicAdapter.isSelectMode) {
            // The flag and listPath change together. remove deletes the first matching path, and
            // add runs only when the item was unselected.
            if (musicAdapter.getItem(position).isSelected()) {
                musicAdapter.getItem(position).setSelected(false);
                listPath.remove(musicAdapter.getItem(position).getPath());
            } else {
                musicAdapter.getItem(position).setSelected(true);
                listPath.add(musicAdapter.getItem(position).getPath());
            }
            musicAdapter.notifyItemChanged(position);
            // The label is the selected prefix, then the count, then the unit; for example, 3
            // selections gives prefix + "3" + unit.
            mDataBinding.l.setText(getString(R.string.ae_selected) + listPath.size() + getString(R.string.ae_num));
            isAllSel();
        } else {
            int id = view.getId();
            if (id == R.id.ivFileList) {
                AppLauncher.getInstance().openFile(mContext, FileUtils.getFileByPath(musicAdapter.getItem(position).getPath()));
            } else if (id == R.id.ivFileDetail) {
                showAudioDetailDialog(position);
            }
        }
        
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvManager:
                // Select mode is entered only when at least one item is loaded, so an empty list
                // stays in normal mode.
                if (musicAdapter.getValidData() != null && musicAdapter.getValidData().size() != 0) {
                    musicAdapter.isSelectMode = true;
                    musicAdapter.notifyDataSetChanged();
                    mDataBinding.e.setVisibility(View.GONE);
                    mDataBinding.d.setVisibility(View.VISIBLE);
                    mDataBinding.b.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tvCancel:
                cancelManager();
                break;
            case R.id.tvAllSelect:
                // The flip applies to every item. When turning on, listPath is rebuilt from all
                // valid items; for example, 4 items gives 4 paths and a count of 4. When turning
                // off, listPath is left empty.
                isAll = !isAll;
                for (MediaInfo mediaInfo : musicAdapter.getValidData()) {
                    mediaInfo.setSelected(isAll);
                }
                musicAdapter.notifyDataSetChanged();
                mDataBinding.k.setText(isAll ? R.string.ae_full_not_select : R.string.ae_full_select);
                mDataBinding.l.setText(isAll ? getString(R.string.ae_selected) + musicAdapter.getValidData().size() + getString(R.string.ae_num) : getString(R.string.ae_no_select));
                listPath.clear();
                if (isAll) {
                    for (MediaInfo mediaInfo : musicAdapter.getValidData()) {
                        listPath.add(mediaInfo.getPath());
                    }
                }
                break;
            case R.id.tvDelete:
                if (listPath == null || listPath.size() == 0) {
                    ToastUtils.showShort(R.string.ae_please_select_file);
                } else {
                    showDeleteDialog();
                }
                break;
            default:
                break;
        }
    }
}
