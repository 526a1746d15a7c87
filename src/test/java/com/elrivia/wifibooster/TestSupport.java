package com.elrivia.wifibooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: the network they see, time, and the screens an activity opened. */
final class TestSupport {

    private TestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Wi-Fi as the tests see it: on, on the address 127.0.0.1 of a /30 subnet (so that a scan
     * probes only 127.0.0.2), and connected or not.
     */
    static void setWifi(boolean connected) throws Exception {
        WifiManager wifi = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(info).setSSID("HomeNet");
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.netmask = 0xFCFFFFFF; // 255.255.255.252, in the platform's byte order
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager connectivity =
                (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
    }

    /** Usage access, which the boost needs, given or taken. */
    static void setUsageAccess(boolean granted) {
        AppOpsManager appOps = (AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context().getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** Installs the apps, as used in the last hour, beside this one, which was used too. */
    static void useApps(String... packages) {
        UsageStatsManager usage = (UsageStatsManager) context().getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<String> used = new ArrayList<>(Arrays.asList(packages));
        used.add(context().getPackageName());
        for (String name : used) {
            if (!name.equals(context().getPackageName())) {
                PackageInfo app = new PackageInfo();
                app.packageName = name;
                app.applicationInfo = new ApplicationInfo();
                app.applicationInfo.packageName = name;
                shadowOf(context().getPackageManager()).installPackage(app);
            }
            shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder
                    .newBuilder().setPackageName(name).setFirstTimeStamp(now - 3600000).setLastTimeStamp(now).build());
        }
    }

    /** Records every package that the app kills. */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        static final List<String> killed = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for 20 s at most, as work on other threads ends. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            Thread.sleep(20);
            idle(250);
        }
    }

    /** The simple names of the screens that the activity started, in order; takes them off the list. */
    static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            names.add(0, intent.getComponent() == null ? intent.getAction()
                    : intent.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        }
        return names;
    }
}
