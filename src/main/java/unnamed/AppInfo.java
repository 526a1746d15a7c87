/*
 * Holds one app's package name, display label and icon, set once in the constructor and read
 * through getters; the adapter shows the icon and uses the label as its description.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** An installed app: its package name, its label and its icon. */
public class AppInfo {

    private final String packageName;
    private final String label;
    private final Drawable icon;

    public AppInfo(String packageName, String label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }
}
