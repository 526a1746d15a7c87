/*
 * Reads the device's Wi-Fi state through the system WifiManager and ConnectivityManager: whether
 * Wi-Fi is on or connected, the Wi-Fi IP address as a dotted string or packed int, the subnet
 * prefix length and the host count it implies. Each public method fetches its manager afresh from
 * the stored Context and throws one of the nested checked exceptions when the service lookup
 * returns null. getNetworkPrefixLength falls back on getIpAddressAs and NetworkInterface when the
 * DHCP netmask looks unusable, and getHostCount builds on the prefix length.
 */
package com.elrivia.wifibooster.scanport.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;

public class Wireless {

    private Context context;

    public Wireless(Context context) {
        this.context = context;
    }

    /**
     * Resolves the dotted Wi-Fi address string to an InetAddress; a literal IP string is parsed
     * without a DNS lookup.
     */
    private InetAddress getLocalAddress() throws UnknownHostException, NoWifiManagerException {
        return InetAddress.getByName(getIpAddressAs(String.class));
    }


    /**
     * Uses the application context, unlike getConnectivityManager, which uses the stored context
     * as given.
     */
    private WifiManager getWifiManager() throws NoWifiManagerException {
        WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            throw new NoWifiManagerException();
        }
        return wifiManager;
    }

    private WifiInfo getConnectionInfo() throws NoWifiManagerException {
        final WifiManager wifiManager = getWifiManager();
        return wifiManager.getConnectionInfo();
    }

    private ConnectivityManager getConnectivityManager() throws NoConnectivityManagerException {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            throw new NoConnectivityManagerException();
        }
        return connectivityManager;
    }

    private NetworkInfo getNetworkInfo(final int type) throws NoConnectivityManagerException {
        final ConnectivityManager connectivityManager = getConnectivityManager();
        return connectivityManager.getNetworkInfo(type);
    }

    public int getNetworkPrefixLength() throws NoWifiManagerException {
        final WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return 0;
        }
        final DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo == null) {
            return 0;
        }
        int prefixLength = Integer.bitCount(dhcpInfo.netmask);
        // A count outside 4 to 32, such as 0 from a zero netmask, triggers the interface lookup;
        // if no interface address matches the local one, or the lookup throws, the bit count
        // itself is returned.
        if (prefixLength < 4 || prefixLength > 32) {
            try {
                final InetAddress localAddress = getLocalAddress();
                final NetworkInterface localNetworkInterface =
                        NetworkInterface.getByInetAddress(localAddress);
                if (localNetworkInterface == null) {
                    return 0;
                }
                for (InterfaceAddress ia : localNetworkInterface.getInterfaceAddresses()) {
                    if (localAddress != null
                            && localAddress.equals(ia.getAddress())) {
                        return ia.getNetworkPrefixLength();
                    }
                }
            } catch (SocketException | UnknownHostException ignored) {
            }
        }
        return prefixLength;
    }

    public <T> T getIpAddressAs(final Class<T> resultClass) throws UnknownHostException, NoWifiManagerException {
        final WifiInfo wifiInfo = getConnectionInfo();
        int ip = wifiInfo.getIpAddress();
        // On a little-endian device the packed address is byte-reversed, so 0x0501A8C0 becomes
        // 0xC0A80105, whose big-endian bytes C0 A8 01 05 read as 192.168.1.5.
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            ip = Integer.reverseBytes(ip);
        }
        final byte[] bytes = BigInteger.valueOf(ip).toByteArray();
        T result;
        if (resultClass.isInstance("")) {
            final String string = InetAddress.getByAddress(bytes).getHostAddress();
            result = resultClass.cast(string);
        } else {
            final BigInteger bigInteger = new BigInteger(InetAddress.getByAddress(bytes).getAddress());
            final int integer = bigInteger.intValue();
            result = resultClass.cast(integer);
        }
        return result;
    }

    public boolean isNetworkConnected() throws NoConnectivityManagerException {
        boolean state = false;
        // A null NetworkInfo for the Wi-Fi type counts as not connected; a network still
        // connecting counts as connected.
        final NetworkInfo networkInfo = getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            state = networkInfo.isConnectedOrConnecting();
        }
        return state;
    }

    public boolean isWifiEnabled() throws NoWifiManagerException {
        final WifiManager wifiManager = getWifiManager();
        return wifiManager.isWifiEnabled();
    }

    public int getHostCount() throws NoWifiManagerException {
        // Subtracts the network and broadcast addresses: a /24 prefix gives 2^8 - 2 = 254 hosts.
        return (int) (Math.pow(2, 32 - getNetworkPrefixLength()) - 2);
    }

    public static class NoWifiInterface extends Exception {
    }

    public static class NoWifiManagerException extends Exception {
    }

    public static class NoConnectivityManagerException extends Exception {
    }
}
