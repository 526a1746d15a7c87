/*
 * Robolectric tests of the home screen. They check which views show with wifi on and off, and that
 * the network name updates from a NETWORK_STATE_CHANGED broadcast. They also check which screen
 * each button opens, the two-press back exit, and that the broadcast receiver is registered only
 * between resume and pause. The rest cover the usage-access gate before the boost screen, the
 * device count returned by the devices screen, and the launch actions that the notification
 * shortcuts use. Started screens are compared through the list that started(...) returns, in the
 * order they were started.
 */
package com.elrivia.wifibooster;

import static com.elrivia.wifibooster.TestSupport.context;
import static com.elrivia.wifibooster.TestSupport.idle;
import static com.elrivia.wifibooster.TestSupport.setUsageAccess;
import static com.elrivia.wifibooster.TestSupport.setWifi;
import static com.elrivia.wifibooster.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.elrivia.wifibooster.ui.DevicesActivity;
import com.elrivia.wifibooster.ui.MainActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs after each test.
     */
    @After
    public void settle() {
        idle(100); // lets butterknife take clicks again in the next test
    }

    /**
     * Each test starts with setWifi(true) unless it switches wifi off itself.
     */
    @Before
    public void connect() throws Exception {
        setWifi(true);
    }

    /**
     * Builds the home screen through create, start and resume, then idles 100 before returning it.
     */
    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return main;
    }

    @Test
    public void homeShowsTheWifiStateAndOpensTheOtherScreens() throws Exception {
        MainActivity main = open();
        // With wifi on, d8 is visible and fj is hidden;
        // withoutWifiTheTurnOnButtonShowsAndEnablesIt checks the reverse.
        assertEquals(View.VISIBLE, main.findViewById(R.id.d8).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fj).getVisibility());

        // A connected TYPE_WIFI NetworkInfo in the extra is what the receiver needs before it
        // updates the network name.
        Intent state = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        context().sendBroadcast(state);
        idle(100);
        assertEquals("HomeNet", ((TextView) main.findViewById(R.id.im)).getText().toString());

        // The clicks run in this order, with an idle after each, so the started list below lists
        // the screens in the same order.
        for (int id : new int[]{R.id.ce, R.id.ck, R.id.d3, R.id.a6}) {
            main.findViewById(id).performClick();
            idle(100);
        }
        assertEquals(Arrays.asList("DetectActivity", "CheckingWifiSpeed", "SettingActivity", "AdsActivity"),
                started(main));
        // This button starts its screen for a result, so it is checked through
        // getNextStartedActivityForResult instead of started(main).
        main.findViewById(R.id.fc).performClick();
        assertEquals(DevicesActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The first back press only shows a toast and keeps the screen; the second one finishes
        // it.
        main.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeListensForNetworkChangesOnlyWhileShown() {
        Intent state = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // A pause and resume must leave exactly one receiver, so resume does not register a second
        // copy; after the last pause none is left.
        home.pause().resume();
        assertEquals(1, shadowOf((Application) context()).getReceiversForIntent(state).size());
        home.pause();
        assertEquals(0, shadowOf((Application) context()).getReceiversForIntent(state).size());
    }

    @Test
    public void withoutWifiTheTurnOnButtonShowsAndEnablesIt() throws Exception {
        // Both setWifi(false) and the WifiManager switch are turned off before the screen opens,
        // so it starts in the no-wifi state.
        setWifi(false);
        WifiManager wifi = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        MainActivity main = open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fj).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.co).getVisibility());
        // Clicking ae must turn wifi on through WifiManager.
        main.findViewById(R.id.ae).performClick();
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void boostNeedsUsageAccessFirst() {
        // Without usage access, the boost button shows a dialog instead of the boost screen; its
        // ag button closes the dialog and opens the usage-access settings for a result with
        // request code 1000.
        setUsageAccess(false);
        MainActivity main = open();
        main.findViewById(R.id.fy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ag).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1000, shadowOf(main).getNextStartedActivityForResult().requestCode);
        assertEquals(Collections.singletonList(Settings.ACTION_USAGE_ACCESS_SETTINGS), started(main));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("usage access"));

        // Once access is granted, the same button opens ScanningActivity; the idle before the
        // second click plays the same part as the teardown idle between tests.
        setUsageAccess(true);
        idle(1000);
        main.findViewById(R.id.fy).performClick();
        assertEquals(Collections.singletonList("ScanningActivity"), started(main));
    }

    @Test
    public void theDeviceCountReturnedIsShown() {
        MainActivity main = open();
        main.findViewById(R.id.fc).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Feeds back a result like the one DevicesActivity returns on back, here with 3 devices,
        // and the home count must show it.
        shadowOf(main).receiveResult(request, android.app.Activity.RESULT_OK,
                new Intent().putExtra(Constants.KEY_DEVICE_COUNT, 3));
        assertEquals("3 devices", ((TextView) main.findViewById(R.id.io)).getText().toString());
    }

    @Test
    public void eachNotificationShortcutOpensItsScreen() {
        // Each pair maps a launch action to the single screen that home must start for it; these
        // are the actions that the notification shortcuts send in SettingsAndShortcutsTest.
        String[][] shortcuts = {{"return_home", "SplashActivity"}, {"return_booster", "ScanningActivity"},
                {"return_device", "DevicesActivity"}, {"return_speedtest", "CheckingWifiSpeed"},
                {"Settings", "SettingActivity"}};
        for (String[] shortcut : shortcuts) {
            // A new home screen is built for each action because the action is read from the
            // intent that launches the activity.
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    new Intent(context(), MainActivity.class).setAction(shortcut[0])).setup().get();
            assertEquals(Collections.singletonList(shortcut[1]), started(main));
        }
    }
}
