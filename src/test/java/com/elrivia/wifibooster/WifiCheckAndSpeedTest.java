/*
 * Drives the Wi-Fi check, the speed test and their result screens under Robolectric, moving the
 * main looper forward by hand with idle and waitFor. The speed tests download from a local HTTP
 * server whose address is written into the default shared preference "speed_test_url", and a
 * shared counter records each request it answers. Launched screens are read with started, which
 * drains them, so each call sees only launches made since the previous one. After each test the
 * server is stopped and the looper runs 100 ms further.
 */
package com.elrivia.wifibooster;

import static com.elrivia.wifibooster.TestSupport.context;
import static com.elrivia.wifibooster.TestSupport.idle;
import static com.elrivia.wifibooster.TestSupport.setUsageAccess;
import static com.elrivia.wifibooster.TestSupport.started;
import static com.elrivia.wifibooster.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrivia.wifibooster.ui.CheckingWifiSpeed;
import com.elrivia.wifibooster.ui.CompletedCheckingWifi;
import com.elrivia.wifibooster.ui.DetectActivity;
import com.elrivia.wifibooster.ui.DetectCompletedActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WifiCheckAndSpeedTest {

    @After
    public void settle() {
        idle(100); // lets butterknife take clicks again in the next test
    }

    /**
     * Set by serve; stays null in tests that never call it, which is why stopServer checks it.
     */
    private HttpServer server;
    /**
     * Counts requests to any path, so the failure test can tell that a retry made a second
     * download.
     */
    private final AtomicInteger downloads = new AtomicInteger();

    /** Serves /file.bin, 4 MB, on 127.0.0.1, and points the speed test's setting at the given path. */
    private void serve(String path) throws Exception {
        // Port 0 makes the system pick a free port, which serve reads back from getAddress to
        // build the URL it stores.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            downloads.incrementAndGet();
            // Any other path gets a 404 with no body, since a length of -1 in sendResponseHeaders
            // means no response body.
            boolean found = exchange.getRequestURI().getPath().equals("/file.bin");
            byte[] body = new byte[found ? 4 * 1024 * 1024 : 0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // commit writes the setting synchronously, so the activity built right after serve already
        // reads the new URL.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("speed_test_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + path).commit();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row must
     * be on screen.
     */
    private static String state(RecyclerView rows, int row) {
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.detect_state))
                .getText().toString();
    }

    @Test
    public void wifiCheckGoesThroughEachRowThenShowsTheResult() {
        DetectActivity detect = Robolectric.buildActivity(DetectActivity.class).setup().get();
        RecyclerView rows = detect.findViewById(R.id.ep);
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("Checking…", state(rows, 1));
        // After 1400 ms row 1 has gone from "Checking…" to "Safe" and the check has moved on to
        // row 2.
        idle(1400);
        assertEquals("Safe", state(rows, 1));
        assertEquals("Checking…", state(rows, 2));
        // Back during the check is ignored: the activity does not start finishing.
        detect.onBackPressed();
        assertFalse(detect.isFinishing());
        // Within another 3500 ms the remaining rows end, the activity opens
        // DetectCompletedActivity and finishes.
        idle(3500);
        assertEquals(Collections.singletonList("DetectCompletedActivity"), started(detect));
        assertTrue(detect.isFinishing());

        ActivityController<DetectCompletedActivity> result = Robolectric.buildActivity(DetectCompletedActivity.class).setup();
        DetectCompletedActivity done = result.get();
        idle(100);
        ViewGroup container = done.findViewById(R.id.f2);
        // The ad stub replaces the container's children with the inflated ad layout, so one child
        // means the native ad was shown.
        assertEquals(1, container.getChildCount());
        // The expected launch order, AdsActivity then CheckingWifiSpeed, follows this click order,
        // a6 before ah.
        for (int id : new int[]{R.id.a6, R.id.ah}) {
            done.findViewById(id).performClick();
            idle(100);
        }
        assertEquals(Arrays.asList("AdsActivity", "CheckingWifiSpeed"), started(done));
        assertTrue(done.isFinishing());

        // The next check's ad is not placed in the closed result screen.
        View ad = container.getChildAt(0);
        // Destroys the result screen before a new check runs; had that check shown its ad in this
        // container, index 0 would hold a new view.
        result.pause().stop().destroy();
        Robolectric.buildActivity(DetectActivity.class).setup();
        idle(100);
        assertSame(ad, container.getChildAt(0));
    }

    @Test
    public void speedTestShowsTheMeasuredRate() throws Exception {
        serve("/file.bin");
        CheckingWifiSpeed speed = Robolectric.buildActivity(CheckingWifiSpeed.class).setup().get();
        // waitFor keeps the looper running while the download works on another thread, until the
        // activity launches its result and finishes.
        waitFor(speed::isFinishing);
        Intent result = shadowOf(speed).getNextStartedActivity();
        float rate = Float.parseFloat(result.getStringExtra("speed_of_wifi"));
        assertTrue(rate > 0);
        // Must match the shown text exactly; a rate of 12.3456 is formatted as "12.35".
        String shown = String.format("%.2f", rate);
        assertEquals(shown, ((TextView) speed.findViewById(R.id.ii)).getText().toString());

        // Reuses the launch intent, so the result screen gets the same speed_of_wifi extra.
        CompletedCheckingWifi done = Robolectric.buildActivity(CompletedCheckingWifi.class, result).setup().get();
        assertEquals(shown + " ", ((TextView) done.findViewById(R.id.ii)).getText().toString());
        assertEquals(1, ((ViewGroup) done.findViewById(R.id.f2)).getChildCount());
        done.findViewById(R.id.c5).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void aFailedSpeedTestOffersRetryAndClose() throws Exception {
        // The server answers this path with 404, so the download fails.
        serve("/missing.bin");
        CheckingWifiSpeed speed = Robolectric.buildActivity(CheckingWifiSpeed.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // Exactly one request has been made by the time the error dialog shows.
        assertEquals(1, downloads.get());
        // The end of the needle's swings finds the error already shown, and shows no second one.
        ImageView needle = speed.findViewById(R.id.c_);
        // Waits for the needle image to be set; the 6000 ms after it cover the end of its swings.
        waitFor(() -> needle.getDrawable() != null);
        idle(6000);
        // getShownDialogs counts every dialog shown, so one means the swings' end added no second
        // error.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The positive button retries: a second request, which fails again and shows a new dialog.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> downloads.get() == 2 && ShadowDialog.getLatestDialog() != error);
        assertFalse(speed.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button of the second dialog closes the speed test.
        idle(100);
        assertTrue(speed.isFinishing());
    }

    @Test
    public void speedResultBoostNeedsUsageAccessFirst() {
        setUsageAccess(false);
        Intent result = new Intent(context(), CompletedCheckingWifi.class).putExtra("speed_of_wifi", "1.5");
        CompletedCheckingWifi done = Robolectric.buildActivity(CompletedCheckingWifi.class, result).setup().get();
        // Without usage access the click opens a dialog instead of boosting; its ag button asks
        // for access with request code 1000.
        done.findViewById(R.id.ad).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ag).performClick();
        assertEquals(1000, shadowOf(done).getNextStartedActivityForResult().requestCode);
        assertFalse(done.isFinishing());

        setUsageAccess(true);
        // started then drains the earlier launches, so the next check sees only what the second
        // click starts.
        idle(1000);
        started(done);
        done.findViewById(R.id.ad).performClick();
        // With access granted the same click goes straight to ScanningActivity and closes the
        // result screen.
        assertEquals(Collections.singletonList("ScanningActivity"), started(done));
        assertTrue(done.isFinishing());
    }
}
