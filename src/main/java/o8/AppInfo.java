package o8;

/**
 * An installed app on the share screen: its package, the path of its APK, and whether it is the one
 * picked.
 */
public class AppInfo {
    private final String packageName;
    private final String path;
    private boolean selected;

    public AppInfo(String packageName, String path, boolean selected) {
        this.packageName = packageName;
        this.path = path;
        this.selected = selected;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
