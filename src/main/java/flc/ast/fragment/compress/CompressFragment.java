/*
 * Shows one of two modes chosen by the "pos" argument from newInstance. In mode 0, a compress list
 * holds the single file being compressed, with a picker button that asks for storage permission
 * and opens a system file chooser. In any other mode, a record list holds the files stored in the
 * MyCompress folder, where each row opens the file or shows a dialog menu. Compression, deletion
 * and renaming are handed to task and listener classes that receive this fragment, and they reach
 * back through its public fields and methods. The adapter for the other mode is never created, so
 * each adapter is used only in its own mode.
 */
package flc.ast.fragment.compress;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.ComRecordAdapter;
import flc.ast.adapter.CompressAdapter;
import flc.ast.databinding.FragmentCompress2Binding;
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

import compresscallback.CompressTask;
import compresscallback.DeleteConfirmListener;
import compresscallback.DeleteFileTask;
import compresscallback.RenameConfirmListener;

import launcher.AppLauncher;

public class CompressFragment extends BaseNoModelFragment<FragmentCompress2Binding> {
    /**
     * Bundle key for the mode index. newInstance writes it, and initData reads it to choose
     * between the compress list and the record list.
     */
    private static final String KEY_POSITION = "pos";
    public CompressAdapter compressAdapter;
    /**
     * File path to compress when the page is set up. If it is still empty at initData, the list
     * starts empty and no compression starts.
     */
    public String zipPath = "";
    /**
     * listShow backs compressAdapter in mode 0, and listShowRecord backs recordAdapter in the
     * other mode.
     */
    private List<CompressItem> listShow = new ArrayList<>();
    private boolean isCompCom = false;
    private List<RecordItem> listShowRecord = new ArrayList<>();
    public ComRecordAdapter recordAdapter;
    /**
     * Public counter that is set to 0 before each compress call. It is separate from the mode
     * index in the arguments and from the position parameters of the click callbacks.
     */
    public int position = 0;

    /**
     * Mode 0 creates the compress list, and any other value creates the record list. The value is
     * kept in the arguments Bundle and read back in initData.
     */
    public static CompressFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        CompressFragment fragment = new CompressFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // One callback serves both adapters and tells them apart with instanceof, since only the
        // adapter for the current mode is installed.
        if (adapter instanceof CompressAdapter) {
            if (view.getId() == R.id.comAddText) {
                // The remove button deletes the row from listShow and hands the same list back to
                // the adapter. The empty text is then shown or hidden to match.
                listShow.remove(position);
                compressAdapter.setList(listShow);
                compressAdapter.notifyDataSetChanged();
                if (CollectionUtils.isEmpty(listShow)) {
                    mDataBinding.textView.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.textView.setVisibility(View.INVISIBLE);
                }
            }

        } else if (adapter instanceof ComRecordAdapter) {
            if (view.getId() == R.id.comFileMenu) {
                showEditDialog(position);
            } else {
                // Tapping a record row outside its menu button opens the stored file through
                // AppLauncher.
                File fileByPath = FileUtils.getFileByPath(recordAdapter.getItem(position).path);
                AppLauncher.getInstance().openFile(mContext, fileByPath);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.mCompapp) {
            // Requests WRITE_EXTERNAL_STORAGE first. The result lambda then chooses between
            // opening the file chooser and opening the settings page.
            PermissionUtil.with(getActivity()).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(isAllGranted -> onFilePermissionResult(isAllGranted));
        }
    }

    private void onFilePermissionResult(boolean isGranted) {
        if (isGranted) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 1003);
            } catch (android.content.ActivityNotFoundException ex) {
            }
        } else {
            PermissionUtils.launchAppDetailsSettings();
        }
    }
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.relativeLayout);

    }

    private void compress(String path) {
        RxUtil.create(new CompressTask(this, path));
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Mode 0 wires the add button and the compress list. Any other value hides that button and
        // fills the list from saved records.
        int pos = arguments.getInt(KEY_POSITION);
        if (pos == 0) {
            mDataBinding.imageView.setOnClickListener(this);
            mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            compressAdapter = new CompressAdapter();
            mDataBinding.recycleView.setAdapter(compressAdapter);
            compressAdapter.addChildClickViewIds(R.id.comAddText);
            compressAdapter.setOnItemClickListener(this);
            compressAdapter.setOnItemChildClickListener(this);
            // Without a zipPath, the page stays empty with its listeners ready. With one, a single
            // item is added and compression starts at once.
            if (TextUtils.isEmpty(zipPath)) {
                return;
            }
            position = 0;
            listShow.add(new CompressItem(FileUtils.getFileName(zipPath), FileUtils.getSize(zipPath), zipPath, getRandom(50, 20)));
            compressAdapter.setNewInstance(listShow);
            if (CollectionUtils.isEmpty(listShow)) {
                mDataBinding.textView.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.textView.setVisibility(View.INVISIBLE);
            }
            compress(zipPath);
            mDataBinding.imageView.setVisibility(View.VISIBLE);
        } else {

            mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recordAdapter = new ComRecordAdapter();
            mDataBinding.recycleView.setAdapter(recordAdapter);
            recordAdapter.addChildClickViewIds(R.id.comFileMenu);
            recordAdapter.setOnItemClickListener(this);
            recordAdapter.setOnItemChildClickListener(this);
            mDataBinding.imageView.setVisibility(View.GONE);
            getRecord();
        }
    }

    /**
     * nextInt(count) gives 0..count-1, which is taken modulo (count - startNum + 1) and shifted by
     * startNum. For (50, 20): 40 % 31 = 9, giving 29; the result always lies in 20..50.
     */
    private int getRandom(int count, int startNum) {
        return ((new Random().nextInt(count)) % ((count - startNum) + 1)) + startNum;
    }

    public void showRenameDialog(int pos) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        // Each dialog receives a listener object that holds this fragment and the row index pos,
        // so confirming the dialog can act on that row.
        renameDialog.setListener(new RenameConfirmListener(this, pos));
        renameDialog.show();
    }

    public void showDetailInfoDialog(int pos) {
        DocDetailDialog docDetailDialog = new DocDetailDialog(mContext);
        // The path is set before show(), and the delete row is hidden after show(), so this dialog
        // only displays the file's details.
        docDetailDialog.path = recordAdapter.getItem(pos).path;
        docDetailDialog.show();
        docDetailDialog.llDelete.setVisibility(View.GONE);
    }

    public void showDeleteDialog(int pos) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteConfirmListener(this, pos));
        deleteDialog.show();
    }

    private void showEditDialog(int pos) {
        EditDialog editDialog = new EditDialog(mContext);
        editDialog.setListener(new DeleteConfirmListener(this, pos));
        editDialog.show();
    }

    public void deleteFile(int pos) {
        // Shows a progress dialog first, then runs DeleteFileTask in the background with the row
        // index.
        showDialog(getString(R.string.deleting_text));
        RxUtil.create(new DeleteFileTask(this, pos));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first, and then only an OK result for request 1003 is handled.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                Uri uri = data.getData();
                if (uri != null) {
                    String path = UriUtils.uri2File(uri).getAbsolutePath();
                    if (path != null && !TextUtils.isEmpty(path)) {
                        // The picked file replaces any earlier entry. listShow is cleared so it
                        // holds exactly one item, and position is reset before compression starts
                        // on the new path.
                        listShow.clear();
                        mDataBinding.textView.setVisibility(View.GONE);
                        mDataBinding.recycleView.setVisibility(View.VISIBLE);
                        listShow.add(new CompressItem(FileUtils.getFileName(path), FileUtils.getSize(path), path, getRandom(50, 20)));
                        compressAdapter.setList(listShow);
                        position = 0;
                        compress(path);
                    }
                }
            }
        }
    }

    public void getRecord() {
        // Rebuilds the record list from scratch on each call, so calling it again does not
        // duplicate rows.
        listShowRecord.clear();
        String rootPath = PathUtils.getInternalAppFilesPath();
        // Reads the same MyCompress folder under the app's internal files directory that the tools
        // page counts. Each file becomes a RecordItem of name, path and size.
        List<File> donwloadFiles = FileUtils.listFilesInDir(rootPath + "/MyCompress");
        if (!CollectionUtils.isEmpty(donwloadFiles)) {
            int size = donwloadFiles.size();
            for (int i = 0; i < size; i++) {
                File file = donwloadFiles.get(i);
                listShowRecord.add(new RecordItem(file.getName(), file.getPath(), FileUtils.getSize(file.getPath())));
            }
        }
        // An empty listing hides the list and shows the empty text instead.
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
    public int onCreate() {
        return R.layout.fragment_compress2;
    }

}
