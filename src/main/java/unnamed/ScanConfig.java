package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

public class ScanConfig {

    /** How long, in milliseconds, a host has to answer the scan; the "scan_timeout" setting. */
    public static int getTimeout(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("scan_timeout", 500);
    }
}
