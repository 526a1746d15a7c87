/*
 * Flips Wi-Fi on or off when a broadcast carrying Constants.ACTION_TOGGLE_WIFI arrives, reading
 * the current state from WifiManager and setting the opposite; any other action is ignored.
 */
package com.elrivia.wifibooster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.util.Log;

import unnamed.Constants;

public class TurnOffWifiReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("chaychay", "----");
        String action = intent.getAction();
        // The constant comes first in equals, so a broadcast with no action gives false instead of
        // throwing.
        if (Constants.ACTION_TOGGLE_WIFI.equals(action)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            } else {
                wifiManager.setWifiEnabled(true);
            }
        }
    }
}
