/*
 * Shows a confirmation that audio was saved, wrapping the public content field between a prefix
 * and a suffix string resource.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogAudioSuccessStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class AudioSuccessDialog extends BaseSmartDialog<DialogAudioSuccessStyleBinding> {

    public String content;

    public AudioSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_audio_success_style;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View view) {
        // content must be set before initView runs; when it is null or empty, the layout's own
        // message text is left unchanged.
        if (!TextUtils.isEmpty(content)) {
            mDataBinding.textMessage.setText(
                    getContext().getString(R.string.audio_saved_prefix) + content + getContext().getString(R.string.audio_saved_suffix)
            );
        }
    }
}
