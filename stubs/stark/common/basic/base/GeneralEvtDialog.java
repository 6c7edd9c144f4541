/*
 * Stand-in for the stark SDK's two-button dialog (vendor code no registry serves): a title, a text,
 * a left and a right button. A button without text keeps its default label (cancel on the left, OK
 * on the right); every button closes the dialog, then runs its listener if it has one.
 */
package stark.common.basic.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class GeneralEvtDialog extends AlertDialog {

    private Integer rightBtnTextColor;

    protected GeneralEvtDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        if (rightBtnTextColor != null) getButton(BUTTON_POSITIVE).setTextColor(rightBtnTextColor);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        private View.OnClickListener leftBtnListener;
        private View.OnClickListener rightBtnListener;
        private Integer rightBtnTextColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftBtnListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightBtnTextColor = color;
            return this;
        }

        public GeneralEvtDialog build() {
            GeneralEvtDialog dialog = new GeneralEvtDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.rightBtnTextColor = rightBtnTextColor;
            dialog.setButton(BUTTON_NEGATIVE, leftBtnText != null ? leftBtnText : context.getString(android.R.string.cancel),
                    (d, which) -> click(dialog, which, leftBtnListener));
            dialog.setButton(BUTTON_POSITIVE, rightBtnText != null ? rightBtnText : context.getString(android.R.string.ok),
                    (d, which) -> click(dialog, which, rightBtnListener));
            return dialog;
        }

        private static void click(GeneralEvtDialog dialog, int which, View.OnClickListener listener) {
            if (listener != null) listener.onClick(dialog.getButton(which));
        }
    }
}
