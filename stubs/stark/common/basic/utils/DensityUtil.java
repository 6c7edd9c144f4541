/*
 * Stand-in for the stark SDK's size helper (vendor code no registry serves): screen size and dp to px,
 * handed on to utilcodex's ScreenUtils and SizeUtils.
 */
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class DensityUtil {

    public static int getWith(Context context) {
        return ScreenUtils.getScreenWidth();
    }

    public static int getHeight(Context context) {
        return ScreenUtils.getScreenHeight();
    }

    public static int dip2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
