package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {

    /** True while the active network is a connected Wi-Fi network. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The network's name without its quotes. Where the system hides it, the name of the configured
     * network with the same id.
     */
    public static String getSsid(WifiManager wifiManager, WifiInfo info) {
        String ssid = info.getSSID();
        if (WifiManager.UNKNOWN_SSID.equals(ssid) && wifiManager.getConfiguredNetworks() != null) {
            for (WifiConfiguration network : wifiManager.getConfiguredNetworks()) {
                if (network.networkId == info.getNetworkId()) {
                    ssid = network.SSID;
                }
            }
        }
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
