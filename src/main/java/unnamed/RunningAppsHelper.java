/*
 * Lists the other apps to show for boosting, taking them from one of two system sources: usage
 * stats for the past day, or the running process list for older systems. Both collect package
 * names into an insertion-ordered set, which drops duplicates. toApps then turns each name into an
 * AppInfo with its label and icon. It skips this app and any package the package manager can no
 * longer find.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The other apps that are running or were used lately; never this one. */
public class RunningAppsHelper {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** From Lollipop on: the apps used in the last day, as usage access shows them. */
    public static List<AppInfo> getRunningApps(Context context) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        Set<String> packages = new LinkedHashSet<>();
        // Daily buckets over the last 24 hours; the result may be null, hence the check. One
        // package can appear in several entries, and the set collapses them.
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - DAY, now);
        if (stats != null) {
            for (UsageStats usage : stats) {
                packages.add(usage.getPackageName());
            }
        }
        return toApps(context, packages);
    }

    /** Before Lollipop: the packages of the running processes. */
    public static List<AppInfo> getRunningAppsLegacy(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Set<String> packages = new LinkedHashSet<>();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // A process can carry several packages, and packages can share a process; adding
                // to the set keeps each name once, in first-seen order.
                Collections.addAll(packages, process.pkgList);
            }
        }
        return toApps(context, packages);
    }

    private static List<AppInfo> toApps(Context context, Collection<String> packages) {
        PackageManager packageManager = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (String packageName : packages) {
            if (packageName.equals(context.getPackageName())) {
                continue;
            }
            // A listed package can fail the lookup; it is simply dropped, so the result can be
            // shorter than the set of names.
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                apps.add(new AppInfo(packageName, packageManager.getApplicationLabel(info).toString(),
                        packageManager.getApplicationIcon(info)));
            } catch (PackageManager.NameNotFoundException e) {
                // Uninstalled since it ran.
            }
        }
        return apps;
    }
}
