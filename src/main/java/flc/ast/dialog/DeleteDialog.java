package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import dialog.CancelCallback;
import flc.ast.R;
import flc.ast.databinding.DialogDeleteStyleBinding;
import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks to confirm a delete. The message is hint, or a default text when hint is null. Confirm
 * dismisses, then tells the listener; cancel only dismisses.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteStyleBinding> implements View.OnClickListener {

    public String hint;
    private CancelCallback listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(CancelCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_style;
    }

    @Override
    protected void initView(View view) {
        mDataBinding.tvDeleteHint.setText(hint != null ? hint : getContext().getString(R.string.delete_default_hint));
        mDataBinding.ivDeleteCancel.setOnClickListener(this);
        mDataBinding.ivDeleteConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == mDataBinding.ivDeleteConfirm && listener != null) {
            listener.onDeleteConfirm();
        }
    }
}
