/*
 * Stand-in for the stark SDK's progress helper (vendor code no registry serves): a seek bar's
 * progress 0..maxProgress mapped linearly onto min..max.
 */
package stark.common.basic.utils;

public class ProgressConvertUtil {

    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}
