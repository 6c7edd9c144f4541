/*
 * Routes edits of a text field to one of two activities, chosen by the mode number given at
 * construction. Only afterTextChanged acts: mode 0 drives the list search in ApkFileListActivity,
 * and every other mode hands the trimmed text to VideoFormatActivity as the output name.
 */
package app.ast.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import flc.ast.BaseAc;

public final class ActivityTextWatcher implements TextWatcher {

    public final BaseAc activity;

    /**
     * Selects the target activity. The activity passed in must match it, because afterTextChanged
     * casts to ApkFileListActivity for 0 and to VideoFormatActivity otherwise, and a mismatch
     * throws ClassCastException.
     */
    public final int mode;

    public ActivityTextWatcher(BaseAc activity, int i) {
        mode = i;
        this.activity = activity;
    }

    private final void beforeSearchTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void beforeNameTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onSearchTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onNameTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // An empty field reloads the full list rather than searching for an empty string.
                if (!TextUtils.isEmpty(editable.toString())) {
                    ApkFileListActivity.callSearch((ApkFileListActivity) activity, editable.toString());
                    return;
                } else {
                    ApkFileListActivity.callGetApkListData((ApkFileListActivity) activity);
                    return;
                }
            default:
                // Trimming turns "  clip " into "clip", and input of only spaces becomes empty,
                // which VideoFormatActivity.startConvert rejects with a toast.
                String newStr = editable.toString().trim();
                VideoFormatActivity.setNewName((VideoFormatActivity) activity, newStr);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
