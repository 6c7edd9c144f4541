/*
 * Shows a bottom sheet with details of one exported app, identified by the public packageName
 * field. It lists the icon, name with version, package name, APK path, size and modification time.
 * initView reads packageName, so it must be set before initView runs. Taps on the package-name and
 * path rows copy them to the clipboard with a toast. The open-folder and uninstall cases close the
 * sheet before calling the OutPutDetailListener, if one is set.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.DialogOutPutDetailStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

import listener.OutPutDetailListener;

public class OutPutDetailDialog extends BaseSmartDialog<DialogOutPutDetailStyleBinding> implements View.OnClickListener {

    /**
     * Package whose details are shown and copied; it is read again on every copy tap.
     */
    public String packageName;

    private OutPutDetailListener listener;

    public OutPutDetailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_out_put_detail_style;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View view) {
        mDataBinding.ivOpenOutputFolder.setOnClickListener(this);
        mDataBinding.llUnInstall.setOnClickListener(this);

        mDataBinding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(packageName));
        mDataBinding.tvCopyCodeName.setText(getContext().getString(R.string.label_package_name) + packageName);
        mDataBinding.tvAppName.setText(AppUtils.getAppName(packageName) + "(" + AppUtils.getAppVersionName(packageName) + ")");
        mDataBinding.tvCopyFilePath.setText(getContext().getString(R.string.label_apk_path) + AppUtils.getAppPath(packageName));
        mDataBinding.tvAppSize.setText(getContext().getString(R.string.label_app_size) + FileUtils.getSize(AppUtils.getAppPath(packageName)));
        mDataBinding.tvAppName.setSelected(true);
        // The path, size and time rows all derive from the same AppUtils.getAppPath(packageName) value.
        mDataBinding.tvAppTime.setText(getContext().getString(R.string.label_modify_time) + TimeUtils.millis2String(FileUtils.getFileLastModified(AppUtils.getAppPath(packageName)), "yyyy-MM-dd HH:mm"));
        mDataBinding.tvCopyFilePath.setSelected(true);

        mDataBinding.tvCopyCodeName.setOnClickListener(this);
        mDataBinding.tvCopyFilePath.setOnClickListener(this);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCopyCodeName:
                ClipboardUtils.copyText(packageName);
                ToastUtils.showShort(R.string.copy_success);
                break;
            case R.id.tvCopyFilePath:
                // The path is looked up again at tap time rather than taken from the displayed
                // text, so the copy holds the bare path without its label.
                ClipboardUtils.copyText(AppUtils.getAppPath(packageName));
                ToastUtils.showShort(R.string.copy_success);
                break;
            // Each action dismisses first and then notifies the listener; without a listener the
            // tap only closes the sheet.
            case R.id.llOutPut:
                dismiss();
                if (listener != null) listener.onOpenOutputFolder();
                break;
            case R.id.llRecordUnInstall:
                dismiss();
                if (listener != null) listener.onSecondaryAction();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(OutPutDetailListener listener) {
        this.listener = listener;
    }
}
