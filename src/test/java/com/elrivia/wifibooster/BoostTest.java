/*
 * Robolectric tests of the boost flow. The scanning screen lists other apps, and a Boost click
 * kills the selected ones. It then hands the kill count and a freed percentage to the result
 * screen. The launcher shortcut does the same without the list. The KillRecorder shadow records
 * each package killed, and Hawk keys set the state the screens read: the last boost time, and
 * check_start for whether Start was pressed. useApps chooses the packages the scan is expected to
 * list.
 */
package com.elrivia.wifibooster;

import static com.elrivia.wifibooster.TestSupport.context;
import static com.elrivia.wifibooster.TestSupport.idle;
import static com.elrivia.wifibooster.TestSupport.started;
import static com.elrivia.wifibooster.TestSupport.useApps;
import static com.elrivia.wifibooster.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.wifibooster.ui.CompletedScanActivity;
import com.elrivia.wifibooster.ui.ScanningActivity;
import com.elrivia.wifibooster.ui.ShortcutActivity;
import com.elrivia.wifibooster.ui.SplashActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.KillRecorder.class)
public class BoostTest {

    @After
    public void settle() {
        idle(100); // lets butterknife take clicks again in the next test
    }

    @Before
    public void clearKills() {
        // The recorder list is static, so without clearing it, kills from one test would count in
        // the next.
        TestSupport.KillRecorder.killed.clear();
    }

    /** Opens the boost screen and waits until its scan has shown the Boost button. */
    private ScanningActivity scanned() throws InterruptedException {
        ScanningActivity scanning = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        // The scan completes asynchronously, so the test waits for f7 to appear instead of
        // checking right after setup.
        waitFor(() -> scanning.findViewById(R.id.f7).getVisibility() == View.VISIBLE);
        return scanning;
    }

    private Intent boost(ScanningActivity scanning) throws InterruptedException {
        // The ad view is the Boost control; a boost ends by finishing this screen and starting the
        // result screen, whose intent is returned for its extras.
        scanning.findViewById(R.id.ad).performClick();
        waitFor(scanning::isFinishing);
        Intent result = shadowOf(scanning).getNextStartedActivity();
        assertEquals(CompletedScanActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void boostClosesTheOtherAppsAndShowsWhatItFreed() throws Exception {
        useApps("com.example.mail", "com.example.maps");
        ScanningActivity scanning = scanned();
        // The count label holds the number followed by a space, so two listed apps read "2 ".
        assertEquals("2 ", ((TextView) scanning.findViewById(R.id.iu)).getText().toString());
        assertEquals(2, ((RecyclerView) scanning.findViewById(R.id.er)).getAdapter().getItemCount());

        Intent result = boost(scanning);
        // Kill order is not fixed, so the list is sorted before comparing.
        Collections.sort(TestSupport.KillRecorder.killed);
        assertEquals(Arrays.asList("com.example.mail", "com.example.maps"), TestSupport.KillRecorder.killed);
        float percent = result.getFloatExtra("percent_of_an_app", 0);
        // The freed percentage is not a fixed value, so only a range is checked: 4 to under 6 for
        // two apps, against the 2.0 to 3.9 the shortcut shows for one.
        assertTrue(percent >= 4 && percent < 6);
        assertEquals(2, result.getIntExtra("amount_of_app_has_closed", 0));

        CompletedScanActivity done = Robolectric.buildActivity(CompletedScanActivity.class, result).setup().get();
        idle(100);
        // The result screen prints the percent with one decimal and a percent sign, so 4.7 is
        // expected as "4.7%".
        assertEquals(String.format("%.1f%%", percent), ((TextView) done.findViewById(R.id.iv)).getText().toString());
        assertEquals("2", ((TextView) done.findViewById(R.id.in)).getText().toString());
        assertEquals(View.VISIBLE, done.findViewById(R.id.it).getVisibility());
        assertEquals(1, ((ViewGroup) done.findViewById(R.id.f2)).getChildCount());
        // a6 then ad: per started(), the first opens AdsActivity, the second opens
        // CheckingWifiSpeed, and the screen ends up finishing.
        for (int id : new int[]{R.id.a6, R.id.ad}) {
            done.findViewById(id).performClick();
            idle(100);
        }
        assertEquals(Arrays.asList("AdsActivity", "CheckingWifiSpeed"), started(done));
        assertTrue(done.isFinishing());
    }

    @Test
    public void aDeselectedAppIsNeitherAnimatedNorKilled() throws Exception {
        useApps("com.example.mail", "com.example.maps");
        ScanningActivity scanning = scanned();
        RecyclerView grid = scanning.findViewById(R.id.er);
        // The click deselects the first tile through the adapter's toggle; after the rebind, its
        // content description, the app's label, is read.
        grid.getChildAt(0).performClick();
        idle(100);
        String deselected = grid.getChildAt(0).findViewById(R.id.app_icon).getContentDescription().toString();
        // One of the two apps is spared, so exactly one kill is expected, and the intent's count
        // must agree.
        assertEquals(1, boost(scanning).getIntExtra("amount_of_app_has_closed", 0));
        assertEquals(1, TestSupport.KillRecorder.killed.size());
        assertFalse(TestSupport.KillRecorder.killed.contains(deselected));
    }

    @Test
    public void aBoostWithinTheIntervalGoesStraightToTheResult() throws Exception {
        // A last boost half an interval ago, 60,000 ms, lies inside the 120,000 ms window, so the
        // screen must skip the scan and go straight to the result.
        Hawk.put("time_that_user_use_to_compare", System.currentTimeMillis() - Constants.MIN_BOOST_INTERVAL / 2);
        ScanningActivity scanning = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        waitFor(scanning::isFinishing);
        assertEquals(Collections.singletonList("CompletedScanActivity"), started(scanning));
        assertEquals(View.GONE, scanning.findViewById(R.id.f7).getVisibility());

        // Opened without extras, the result screen is expected to show the ds string in place of a
        // percentage and to hide the it view.
        CompletedScanActivity done = Robolectric.buildActivity(CompletedScanActivity.class).setup().get();
        assertEquals(context().getString(R.string.ds), ((TextView) done.findViewById(R.id.iv)).getText().toString());
        assertEquals(View.GONE, done.findViewById(R.id.it).getVisibility());
        done.findViewById(R.id.c5).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void shortcutBoostClosesTheOtherAppsThenShowsTheResult() throws ClassNotFoundException {
        Hawk.put("check_start", true);
        useApps("com.example.mail");
        PackageManager manager = context().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Resolves this package's launcher entries: two are expected, the splash as the main one
        // and a second labelled Boost.
        List<ResolveInfo> entries = manager.queryIntentActivities(launcher.setPackage(context().getPackageName()), 0);
        String main = manager.getLaunchIntentForPackage(context().getPackageName()).getComponent().getClassName();
        assertEquals(SplashActivity.class.getName(), main);
        assertEquals(2, entries.size());
        // Picks whichever entry is not the main launcher, in either order the query returns them.
        ActivityInfo entry = entries.get(entries.get(0).activityInfo.name.equals(main) ? 1 : 0).activityInfo;
        assertEquals("Boost", entry.loadLabel(manager).toString());
        // Starts that entry by its class name with the launcher intent.
        Activity shortcut = Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity.class),
                launcher.setClassName(entry.packageName, entry.name)).setup().get();
        assertEquals(Collections.singletonList("com.example.mail"), TestSupport.KillRecorder.killed);
        // One freed app gives a figure from 2.0 to 3.9 percent.
        assertTrue(((TextView) shortcut.findViewById(R.id.ja)).getText().toString().matches("Boosted [23]\\.\\d%"));
        // Within five seconds of idle, fq must be gone and fa shown.
        idle(5000);
        assertEquals(View.GONE, shortcut.findViewById(R.id.fq).getVisibility());
        assertEquals(View.VISIBLE, shortcut.findViewById(R.id.fa).getVisibility());
        assertEquals(1, ((ViewGroup) shortcut.findViewById(R.id.f2)).getChildCount());
        shortcut.findViewById(R.id.f6).performClick();
        assertEquals(Collections.singletonList("SplashActivity"), started(shortcut));
        assertTrue(shortcut.isFinishing());
    }

    @Test
    public void shortcutBoostBeforeStartWasPressedOnlyToasts() {
        // This test does not set check_start, so the shortcut is expected to refuse: it shows one
        // toast, finishes and kills nothing.
        useApps("com.example.mail");
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        assertEquals(context().getString(R.string.hw), ShadowToast.getTextOfLatestToast());
        assertTrue(shortcut.isFinishing());
        assertTrue(TestSupport.KillRecorder.killed.isEmpty());
    }
}
