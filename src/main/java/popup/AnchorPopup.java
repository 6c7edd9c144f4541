package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of contentView shown under an anchor view. Its user sets the fields, calls apply() to
 * build or update the PopupWindow, dims the screen through the root view's overlay and shows
 * popupWindow itself; a dismiss clears that overlay.
 */
public class AnchorPopup {
    public int width;
    public int height;
    public int verticalGravity;
    public boolean showAtAnchor;
    public Context context;
    public View contentView;
    public float dimValue;
    public PopupWindow popupWindow;
    public View anchorView;

    public void apply() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(() -> {
                if (context instanceof Activity) {
                    ((Activity) context).getWindow().getDecorView().getRootView().getOverlay().clear();
                }
            });
        }
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT && contentView != null) {
            // a wrapped popup takes its content's measured width, which the caller's offset reads
            contentView.measure(0, 0);
            width = contentView.getMeasuredWidth();
        }
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public View getPopupContentView() {
        return contentView;
    }

    /**
     * The x offset that places a popup of measuredWidth against anchor: horizontalGravity 0 centres
     * it under the anchor; any other aligns it to the anchor's left edge.
     */
    public static int calculateOffsetX(View anchor, int horizontalGravity, int measuredWidth) {
        return horizontalGravity == 0 ? anchor.getWidth() / 2 - measuredWidth / 2 : 0;
    }
}
