/*
 * Shows a bottom sheet describing one installed app, identified by the public packageName field.
 * It lists the icon, name with version, package name, APK path, size and last-modified time, plus
 * a collect toggle backed by AeCollectManager. initView reads packageName for every row, so the
 * field must be set before initView runs. Taps on the package-name and path rows copy them to the
 * clipboard. The export, uninstall, install and share rows close the sheet and forward to an
 * AppDetailListener, which setListener(OnClickListener) can build from a simpler per-package
 * callback.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.apkextract.lib.model.AeCollectManager;

import flc.ast.R;
import flc.ast.databinding.DialogAppDetailStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

import callback.ExportDetailListener;
import listener.AppDetailListener;

public class AppDetailDialog extends BaseSmartDialog<DialogAppDetailStyleBinding> implements View.OnClickListener {

    /**
     * Package the sheet describes. It is read by initView and by every click, and the adapter
     * built in setListener(OnClickListener) reads it at tap time.
     */
    public String packageName;

    /**
     * Exposes the export row to callers; it stays null until initView assigns it from the binding.
     */
    public LinearLayout llOutPut;

    /**
     * Receives row actions and may stay null, in which case action rows only close the sheet.
     */
    private AppDetailListener listener;

    public AppDetailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_detail_style;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View view) {
        mDataBinding.llUnInstall.setOnClickListener(this);
        mDataBinding.llInstall.setOnClickListener(this);
        mDataBinding.llOutPut.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);
        mDataBinding.llCollection.setOnClickListener(this);
        llOutPut = mDataBinding.llOutPut;

        mDataBinding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(packageName));
        mDataBinding.tvCopyCodeName.setText(getContext().getString(R.string.label_package_name) + packageName);
        mDataBinding.tvAppName.setText(AppUtils.getAppName(packageName) + "(" + AppUtils.getAppVersionName(packageName) + ")");
        // The same AppUtils.getAppPath(packageName) value feeds the path, size and time rows, so all three
        // describe one file.
        mDataBinding.tvCopyFilePath.setText(getContext().getString(R.string.label_apk_path) + AppUtils.getAppPath(packageName));
        mDataBinding.tvAppSize.setText(getContext().getString(R.string.label_app_size) + FileUtils.getSize(AppUtils.getAppPath(packageName)));
        mDataBinding.tvAppName.setSelected(true);
        mDataBinding.tvAppTime.setText(getContext().getString(R.string.label_modify_time) + TimeUtils.millis2String(FileUtils.getFileLastModified(AppUtils.getAppPath(packageName)), "yyyy-MM-dd HH:mm"));
        mDataBinding.tvCopyFilePath.setSelected(true);

        mDataBinding.tvCopyCodeName.setOnClickListener(this);
        mDataBinding.tvCopyFilePath.setOnClickListener(this);

        // The toggle's selected state mirrors whether the package is already in the collection, so
        // a freshly built sheet shows the stored state.
        mDataBinding.llCollection.setSelected(AeCollectManager.getInstance().isPackageCollected(packageName));
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCopyCodeName:
                // Copies the bare package name, not the labelled text shown in the row.
                ClipboardUtils.copyText(packageName);
                ToastUtils.showShort(R.string.copy_success);
                break;
            case R.id.tvCopyFilePath:
                ClipboardUtils.copyText(AppUtils.getAppPath(packageName));
                ToastUtils.showShort(R.string.copy_success);
                break;
            case R.id.llCollection:
                // Toggles membership: a collected package is removed and the toggle cleared;
                // otherwise it is added and selected, and the sheet stays open.
                if (AeCollectManager.getInstance().isPackageCollected(packageName)) {
                    AeCollectManager.getInstance().delPackageName(packageName);
                    mDataBinding.llCollection.setSelected(false);

                    // Only a removal with a listener set closes the sheet. It dismisses before
                    // onCollectionRemoved, so the callback runs after the sheet is gone. With no
                    // listener the sheet stays open showing the cleared toggle.
                    if (listener != null) {
                        dismiss();
                        listener.onCollectionRemoved();
                    }
                } else {
                    AeCollectManager.getInstance().addPackageName(packageName);
                    mDataBinding.llCollection.setSelected(true);
                }
                break;
            case R.id.llOutPut:
                // Each action row dismisses first, then calls its listener method; without a
                // listener the tap just closes the sheet.
                dismiss();
                if (listener != null) listener.onPrimaryAction();
                break;
            case R.id.llUnInstall:
                dismiss();
                if (listener != null) listener.onSecondaryAction();
                break;
            case R.id.llInstall:
                dismiss();
                if (listener != null) listener.onTertiaryAction();
                break;
            case R.id.llShare:
                dismiss();
                if (listener != null) listener.onQuaternaryAction();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener, including one built by the other overload.
     */
    public void setListener(AppDetailListener listener) {
        this.listener = listener;
    }

    /** Export, open and uninstall of the shown package, for a caller that takes its name. */
    public interface OnClickListener {
        void export(String packageName);

        void open(String packageName);

        void uninstall(String packageName);
    }

    /** Rows: export (primary), uninstall (secondary), open (tertiary), share (quaternary). */
    public void setListener(OnClickListener l) {
        // Adapts the per-package callback and ignores the collection-removed event. Each method
        // reads packageName when the row is tapped, not when setListener is called, so the field's
        // value at tap time is what gets passed.
        setListener(new AppDetailListener() {
            public void onCollectionRemoved() {
            }

            public void onPrimaryAction() {
                l.export(packageName);
            }

            public void onSecondaryAction() {
                l.uninstall(packageName);
            }

            public void onTertiaryAction() {
                l.open(packageName);
            }

            public void onQuaternaryAction() {
                // Share goes straight to ExportDetailListener.share with the dialog's context,
                // bypassing the caller's callback.
                ExportDetailListener.share(getContext(), packageName);
            }
        });
    }
}
