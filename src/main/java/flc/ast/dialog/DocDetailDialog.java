/*
 * Shows a bottom sheet with one file's details, taken from the public path field. It shows an icon
 * chosen by MIME type or extension, the name, parent folder, size, modification time and full
 * path. initView reads path, so it must be set before initView runs. A delete tap closes the sheet
 * and then notifies the ConfirmCallback set through setListener, if there is one.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.R;
import flc.ast.databinding.DialogDocDetailStyleBinding;

import java.io.File;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.view.container.StkLinearLayout;

import dialog.ConfirmCallback;

public class DocDetailDialog extends BaseSmartDialog<DialogDocDetailStyleBinding> implements View.OnClickListener {

    private ConfirmCallback listener;

    public String path;

    /**
     * Exposes the delete row to callers; it stays null until initView assigns it.
     */
    public StkLinearLayout llDelete;

    public DocDetailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_doc_detail_style;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View view) {
        llDelete = mDataBinding.llDelete;
        mDataBinding.flDelete.setOnClickListener(this);

        // Audio files get the audio icon whatever their extension; every other path falls back to
        // the extension lookup in getImgIcon.
        if (MimeUtils.isAudioMimeType(path)) {
            mDataBinding.ivDocIcon.setImageResource(R.drawable.ic_file_audio);
        } else {
            mDataBinding.ivDocIcon.setImageResource(getImgIcon(path));
        }

        mDataBinding.tvName.setText(FileUtils.getFileName(path));
        // Parent folder of the file, keeping the trailing separator
        String folder = "";
        // A null or blank path leaves the folder row showing only its label.
        if (!StringUtils.isSpace(path)) {
            // For /sdcard/Docs/a.pdf the last separator is at index 12, so substring(0, 13) gives
            // /sdcard/Docs/. A path with no separator leaves folder empty.
            int lastSeparator = path.lastIndexOf(File.separator);
            if (lastSeparator != -1) {
                folder = path.substring(0, lastSeparator + 1);
            }
        }
        mDataBinding.tvFolder.setText(getContext().getString(R.string.label_folder) + folder);
        mDataBinding.tvSize.setText(getContext().getString(R.string.label_file_size) + FileUtils.getSize(path));
        mDataBinding.tvTime.setText(getContext().getString(R.string.label_modify_time) + TimeUtils.millis2String(FileUtils.getFileLastModified(path), "yyyy-MM-dd HH:mm"));
        mDataBinding.tvPath.setText(getContext().getString(R.string.label_file_path) + path);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDel) {
            dismiss();
            if (listener != null) {
                listener.onDeleteClick();
            }
        }
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Matches the extension case-insensitively. ppt/pptx, doc/docx and xls/xlsx share one icon per
     * pair, and any unlisted extension falls through to the generic icon.
     */
    private int getImgIcon(String path) {
        String suffix = FileUtils.getFileExtension(path);
        if (suffix.equalsIgnoreCase("pdf")) {
            return R.drawable.ic_file_pdf;
        } else if (suffix.equalsIgnoreCase("ppt") || suffix.equalsIgnoreCase("pptx")) {
            return R.drawable.ic_file_ppt;
        } else if (suffix.equalsIgnoreCase("txt")) {
            return R.drawable.ic_file_txt;
        } else if (suffix.equalsIgnoreCase("doc") || suffix.equalsIgnoreCase("docx")) {
            return R.drawable.ic_file_doc;
        } else if (suffix.equalsIgnoreCase("xls") || suffix.equalsIgnoreCase("xlsx")) {
            return R.drawable.ic_file_xls;
        } else if (suffix.equalsIgnoreCase("rar")) {
            return R.drawable.ic_file_rar;
        } else if (suffix.equalsIgnoreCase("zip")) {
            return R.drawable.ic_file_zip;
        } else {
            return R.drawable.ic_file_other;
        }
    }

    /**
     * Replaces any earlier callback; with none set, delete only closes the sheet.
     */
    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }
}
