/*
 * Fragment that lists either the archive being extracted or the files already extracted into the
 * app's MyDisCompress folder, depending on the "pos" argument from newInstance. Each instance
 * creates only one of the two adapters, so compressAdapter is null when pos is not 0 and
 * recordAdapter is null when pos is 0. In the pos 0 mode, an archive path comes either from the
 * public zipPath field, read once in initData, or from the system file picker opened by the image
 * button. Each path becomes a single row and starts a DisCompressTask through RxUtil. In the other
 * mode, getRecord rebuilds the list from the folder on disk, and row clicks open the file or an
 * edit dialog.
 */
package flc.ast.fragment.compress;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.ComRecordAdapter;
import flc.ast.adapter.CompressAdapter;
import flc.ast.databinding.FragmentDecompressBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DocDetailDialog;
import flc.ast.dialog.EditDialog;
import flc.ast.dialog.RenameDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.PermissionUtil;
import stark.common.basic.utils.RxUtil;

import bean.CompressItem;
import bean.RecordItem;

import callback.DeleteFileTask2;
import callback.DisCompressTask;
import callback.PositionActionListener;
import callback.RenameListener;

import launcher.AppLauncher;

/**
 * Shows one of two lists, chosen by the "pos" argument: 0 lists the picked archive being
 * extracted, any other value lists the files already extracted under
 * PathUtils.getInternalAppFilesPath() + "/MyDisCompress".
 */
public class DecompressFragment extends BaseNoModelFragment<FragmentDecompressBinding> {
    /**
     * Must be set before initData runs for the archive to be listed and extracted at startup; an
     * empty string leaves the list empty until the user picks a file.
     */
    public String zipPath = "";
    /**
     * Rows for the pos 0 view; onActivityResult clears it before adding, so a newly picked archive
     * replaces the previous row.
     */
    private List<CompressItem> listShow = new ArrayList<>();
    /**
     * Rows for the extracted-files view, cleared and refilled from disk on every getRecord call.
     */
    private List<RecordItem> listShowRecord = new ArrayList<>();
    /**
     * Request code passed to startActivityForResult and checked in onActivityResult; a result with
     * any other code is ignored.
     */
    public int FILE_SEL_ZIP = 2;
    public CompressAdapter compressAdapter;
    public ComRecordAdapter recordAdapter;
    /**
     * Reset to 0 whenever a new archive row is added, just before extraction starts.
     */
    public int position = 0;
    private boolean isCompCom = false;


    /**
     * Shows a progress dialog with the deleting text, then hands this fragment and the row index
     * to DeleteFileTask2 through RxUtil.create; the dialog is not dismissed here.
     */
    public void deleteFile(int position) {
        showDialog(getString(R.string.deleting));
        RxUtil.create(new DeleteFileTask2(this, position));
    }

    private void disCompress(String path) {
        // Extraction always targets the same folder that getRecord lists, so the record view shows
        // what earlier runs produced.
        String appPath = PathUtils.getInternalAppFilesPath() + "/MyDisCompress";
        File zipFile = FileUtils.getFileByPath(path);
        RxUtil.create(new DisCompressTask(this, zipFile, appPath));
    }

    //随机生成数字：startNum 到 count
    private int getRandom(int count, int startNum) {
        // nextInt(count) yields 0..count-1, which is reduced modulo (count - startNum + 1) and
        // shifted by startNum. For getRandom(50, 20), nextInt(50) gives 0..49, % 31 gives 0..30,
        // so the result is 20..50. A count of 0 or less makes nextInt throw.
        return (new Random().nextInt(count)) % (count - startNum + 1) + startNum;
    }

    /**
     * Stores pos in the arguments Bundle, which initData reads back to choose the mode; 0 selects
     * the extraction list.
     */
    public static DecompressFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        DecompressFragment fragment = new DecompressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * agree is the permission result passed from onClickCallback; when it is false, the app's
     * system settings page opens instead of the picker.
     */
    private void openFileChooser(boolean agree) {
        if (agree) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                // The chooser accepts any openable file type; if no app can handle the intent, the
                // exception is swallowed and nothing happens.
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), FILE_SEL_ZIP);
            } catch (ActivityNotFoundException ex) {
            }
        } else {
            PermissionUtils.launchAppDetailsSettings();
        }

    }

    public void showDeleteDialog(int pos) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new PositionActionListener(this, pos));
        deleteDialog.show();
    }

    public void showDetailInfoDialog(int pos) {
        DocDetailDialog docDetailDialog = new DocDetailDialog(mContext);
        // Reads from recordAdapter, so this works only in the extracted-files mode. The path is
        // set before show().
        docDetailDialog.path = recordAdapter.getItem(pos).path;
        docDetailDialog.show();
        // The delete row is hidden after show(), so this dialog only displays details.
        docDetailDialog.llDelete.setVisibility(View.GONE);
    }

    private void showEditDialog(int pos) {
        EditDialog editDialog = new EditDialog(mContext);
        editDialog.setListener(new PositionActionListener(this, pos));
        editDialog.show();
    }

    public void showRenameDialog(int pos) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameListener(this, pos));
        renameDialog.show();
    }

    /**
     * Builds one RecordItem (name, path, size) per entry directly inside MyDisCompress. A missing
     * or empty folder hides the list and shows the empty-state text instead.
     */
    public void getRecord() {
        listShowRecord.clear();
        String appPath = PathUtils.getInternalAppFilesPath() + "/MyDisCompress";
        List<File> recordFiles = FileUtils.listFilesInDir(appPath);
        if (!CollectionUtils.isEmpty(recordFiles)) {
            for (File recordFile : recordFiles) {
                listShowRecord.add(new RecordItem(recordFile.getName(), recordFile.getPath(), FileUtils.getSize(recordFile.getPath())));
            }
        }
        if (!CollectionUtils.isEmpty(listShowRecord)) {
            recordAdapter.setList(listShowRecord);
            mDataBinding.recycleView.setVisibility(View.VISIBLE);
            mDataBinding.textView.setVisibility(View.GONE);
        } else {
            mDataBinding.recycleView.setVisibility(View.GONE);
            mDataBinding.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.relativeLayout);
    }

    @Override
    public void initData() {
        // 0 builds the extraction list with the add button; any other value builds the
        // extracted-files list and hides the button.
        int pos = getArguments().getInt("pos");
        if (pos == 0) {
            mDataBinding.imageView.setOnClickListener(this);
            mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
            compressAdapter = new CompressAdapter();
            mDataBinding.recycleView.setAdapter(compressAdapter);
            compressAdapter.addChildClickViewIds(R.id.comAddText);
            compressAdapter.setOnItemClickListener(this);
            compressAdapter.setOnItemChildClickListener(this);
            if (!TextUtils.isEmpty(zipPath)) {
                position = 0;
                // The last argument comes from getRandom(50, 20), so it lies between 20 and 50.
                listShow.add(new CompressItem(FileUtils.getFileName(zipPath), FileUtils.getSize(zipPath), zipPath, getRandom(50, 20)));
                compressAdapter.setNewInstance(listShow);
                if (!CollectionUtils.isEmpty(listShow)) {
                    // INVISIBLE here, unlike GONE in onActivityResult, keeps the text's layout
                    // space.
                    mDataBinding.textView.setVisibility(View.INVISIBLE);
                } else {
                    mDataBinding.textView.setVisibility(View.VISIBLE);
                }
                disCompress(zipPath);
                mDataBinding.imageView.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
            recordAdapter = new ComRecordAdapter();
            mDataBinding.recycleView.setAdapter(recordAdapter);
            recordAdapter.addChildClickViewIds(R.id.comFileMenu);
            recordAdapter.setOnItemClickListener(this);
            recordAdapter.setOnItemChildClickListener(this);
            mDataBinding.imageView.setVisibility(View.GONE);
            // Fills the list immediately from the folder on disk.
            getRecord();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_decompress;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result with a non-null Uri is handled, and super is called only on
        // that path.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                // Converts the picked Uri to a file path so FileUtils can read its name and size.
                String filePath = UriUtils.uri2File(uri).getAbsolutePath();
                if (requestCode == FILE_SEL_ZIP) {
                    // Clearing first keeps at most one archive row in the list.
                    listShow.clear();
                    mDataBinding.textView.setVisibility(View.GONE);
                    mDataBinding.recycleView.setVisibility(View.VISIBLE);
                    listShow.add(new CompressItem(FileUtils.getFileName(filePath), FileUtils.getSize(filePath), filePath, getRandom(50, 20)));
                    compressAdapter.setList(listShow);
                    position = 0;
                    disCompress(filePath);
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The button asks for WRITE_EXTERNAL_STORAGE, and the grant result reaches
            // openFileChooser as agree.
            case R.id.imageView:
                //打开文件解压
                PermissionUtil.with(getActivity()).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(this::openFileChooser);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter type shows which mode is active, since each instance creates only one of the
        // two adapters.
        if (adapter instanceof CompressAdapter) {//解压页面删除
            if (view.getId() == R.id.comAddText) {
                // Removes the row at the clicked index and re-sets the list; the empty-state text
                // reappears once no rows remain.
                listShow.remove(position);
                compressAdapter.setList(listShow);
                compressAdapter.notifyDataSetChanged();
                if (!CollectionUtils.isEmpty(listShow)) {
                    mDataBinding.textView.setVisibility(View.INVISIBLE);
                } else {
                    mDataBinding.textView.setVisibility(View.VISIBLE);
                }
            }
        } else if (adapter instanceof ComRecordAdapter) {//打开解压的文件
            // comFileMenu opens the edit dialog for that row; a click anywhere else opens the extracted
            // file.
            if (view.getId() == R.id.comFileMenu) {
                showEditDialog(position);
            } else {
                // Looks up the row's stored path and passes the file to AppLauncher to open it.
                File file = FileUtils.getFileByPath(recordAdapter.getItem(position).path);
                AppLauncher.getInstance().openFile(mContext, file);
            }
        }
    }


}
