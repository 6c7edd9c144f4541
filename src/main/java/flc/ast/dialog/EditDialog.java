/*
 * Shows a bottom sheet of four edit options. Each option closes the sheet and then calls the
 * matching method of an EditListener set through setListener. initView attaches this dialog as
 * click handler to the four option layouts, and onClick picks the callback from the tapped view's
 * id; ids matching no case do nothing.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogEditStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

import listener.EditListener;

public class EditDialog extends BaseSmartDialog<DialogEditStyleBinding> implements View.OnClickListener {

    private EditListener listener;

    public EditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_style;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View view) {
        mDataBinding.layoutSecond.setOnClickListener(this);
        mDataBinding.layoutFourth.setOnClickListener(this);
        mDataBinding.layoutThird.setOnClickListener(this);
        mDataBinding.layoutFirst.setOnClickListener(this);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Dismissal comes before the callback, so the listener runs with the sheet already closed; a
     * null listener turns a tap into a plain close.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llOutPut:
                dismiss();
                if (listener != null) listener.onOptionA();
                break;
            case R.id.llUnInstall:
                dismiss();
                if (listener != null) listener.onOptionB();
                break;
            case R.id.llEditOptionC:
                dismiss();
                if (listener != null) listener.onOptionC();
                break;
            case R.id.llShare:
                dismiss();
                if (listener != null) listener.onOptionD();
                break;
            default:
                break;
        }
    }

    /**
     * Holds a single listener; a second call replaces the first.
     */
    public void setListener(EditListener listener) {
        this.listener = listener;
    }
}
