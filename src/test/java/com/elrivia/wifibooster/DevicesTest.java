/*
 * Robolectric tests of the devices screen. They cover the setup dialog on the first visit, which
 * decides whether WifiDatabase is built, and the host scan with its progress dialog, device count
 * and returned result. They also cover scan failure without DHCP information, the wifi-off
 * message, vendor lookup by MAC prefix and the count on the home screen. Most tests first call
 * buildDatabase, which answers Yes and then blocks until the database reports ready. Later
 * DevicesActivity instances in those tests expect a ProgressDialog as the latest dialog, not the
 * setup question.
 */
package com.elrivia.wifibooster;

import static com.elrivia.wifibooster.TestSupport.context;
import static com.elrivia.wifibooster.TestSupport.idle;
import static com.elrivia.wifibooster.TestSupport.setWifi;
import static com.elrivia.wifibooster.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrivia.wifibooster.ui.DevicesActivity;
import com.elrivia.wifibooster.ui.MainActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Constants;
import unnamed.WifiDatabase;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    /**
     * Runs after each test.
     */
    @After
    public void settle() {
        idle(100); // lets butterknife take clicks again in the next test
    }

    /**
     * Each test starts with setWifi(true); tests that need wifi off switch it off themselves
     * afterwards.
     */
    @Before
    public void connect() throws Exception {
        setWifi(true);
    }

    /** Answers the first visit's setup dialog with Yes or No. */
    private DevicesActivity firstVisit(int answer) {
        // setup() drives the activity through create, start and resume, and the setup dialog must
        // already be showing by then.
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        AlertDialog setup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(setup.isShowing());
        // answer is a DialogInterface button constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE,
        // and getButton resolves it to the dialog's button.
        setup.getButton(answer).performClick();
        idle(100);
        return devices;
    }

    /**
     * Answers Yes on a first visit, then waits until the shared WifiDatabase instance reports
     * isReady, so tests that follow can read vendors and scan.
     */
    private void buildDatabase() throws InterruptedException {
        firstVisit(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> WifiDatabase.getInstance(context()).isReady());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * must let the list lay out first, or this throws a NullPointerException.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void devicesScreenListsThisDeviceAndTheHostsThatAnswer() throws Exception {
        buildDatabase();
        // The extra carries the network name that the screen's header shows, asserted as "HomeNet"
        // further down.
        Intent intent = new Intent(context(), DevicesActivity.class).putExtra("name_of_wifi_device_has_connected", "HomeNet");
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class, intent).setup().get();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, progress.getMax());
        TextView count = devices.findViewById(R.id.j9);
        // The count text reaching "2 devices" marks the scan's end; by then the progress dialog
        // must be closed.
        waitFor(() -> count.getText().toString().equals("2 devices"));
        assertFalse(progress.isShowing());

        RecyclerView list = devices.findViewById(R.id.eq);
        // Gives the RecyclerView time to bind and lay out its rows before text() looks them up.
        idle(1000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("127.0.0.1", text(list, 0, R.id.j1));
        assertEquals("127.0.0.2", text(list, 1, R.id.j1));
        // The second host's MAC matches no prefix in the database, so it falls back to "Unknown
        // vendor".
        assertEquals("Unknown vendor", text(list, 1, R.id.je));
        assertEquals("HomeNet", ((TextView) devices.findViewById(R.id.jg)).getText().toString());

        // Back returns RESULT_OK with the host count under KEY_DEVICE_COUNT, which the home screen
        // reads in MainActivityTest.theDeviceCountReturnedIsShown.
        devices.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(devices).getResultCode());
        assertEquals(2, shadowOf(devices).getResultIntent().getIntExtra(Constants.KEY_DEVICE_COUNT, 0));
    }

    @Test
    public void aScanThatFailsClosesItsProgress() throws Exception {
        buildDatabase();
        // No DHCP information: the subnet is not known, so the scan fails without probing.
        shadowOf((WifiManager) context().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(null);
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress closes even though no host was probed, and the failure is reported by toast
        // while the screen stays open.
        waitFor(() -> !progress.isShowing());
        assertEquals("The subnet mask is not known", ShadowToast.getTextOfLatestToast());
        assertFalse(devices.isFinishing());
    }

    @Test
    public void noToTheSetupClosesTheScreenAndBuildsNothing() {
        // No buildDatabase here, so this is the real first visit; answering No finishes the screen
        // and leaves no "PortAuthority" database file.
        DevicesActivity devices = firstVisit(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(devices.isFinishing());
        assertFalse(context().getDatabasePath("PortAuthority").exists());
    }

    @Test
    public void vendorsAreFoundByTheirMacPrefix() throws Exception {
        buildDatabase();
        WifiDatabase database = WifiDatabase.getInstance(context());
        // Lowercase with dashes and uppercase with colons both resolve, so the lookup compares
        // only the prefix and not its letter case or separator.
        assertEquals("Raspberry Pi Foundation", database.getVendor("b8-27-eb-12-34-56"));
        assertEquals("VMware", database.getVendor("00:50:56:AA:BB:CC"));
        assertEquals("Unknown vendor", database.getVendor("12:34:56:78:9A:BC"));
        // A null MAC gives the same fallback as an unknown prefix instead of throwing.
        assertEquals("Unknown vendor", database.getVendor(null));
    }

    @Test
    public void homeScreenCountsTheHostsOnceTheDatabaseIsBuilt() throws Exception {
        buildDatabase();
        // After the database exists, the home screen fills its own device count, reaching "2
        // devices" as on the devices screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView count = main.findViewById(R.id.io);
        waitFor(() -> count.getText().toString().equals("2 devices"));
    }

    @Test
    public void withWifiOffTheScreenSaysSo() throws Exception {
        buildDatabase();
        ((WifiManager) context().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        assertEquals(context().getString(R.string.hj), ShadowToast.getTextOfLatestToast());
        assertFalse(devices.isFinishing());
    }
}
