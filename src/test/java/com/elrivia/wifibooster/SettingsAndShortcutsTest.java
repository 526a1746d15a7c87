/*
 * Robolectric tests of the settings screen and the notification shortcuts. They check share, the
 * link, the about dialog and the rate flow with its store link. They also check the switch that
 * stores "is_toggle_service" in Hawk and stops or starts UpdateNotificationService. Other tests
 * cover hiding the ad slot when AdManager has no fill, text required before feedback, and the
 * notification service's foreground notification with its five shortcut buttons. The last two
 * check that the app starts the service only while the setting is on, and that the wifi toggle
 * broadcast flips wifi. AdManager's fill flag is shared by all tests, so the teardown turns it
 * back on.
 */
package com.elrivia.wifibooster;

import static com.elrivia.wifibooster.TestSupport.context;
import static com.elrivia.wifibooster.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elrivia.wifibooster.dialog.FeedbackDialog;
import com.elrivia.wifibooster.service.UpdateNotificationService;
import com.elrivia.wifibooster.ui.SettingActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;
import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndShortcutsTest {

    /**
     * Runs after each test and restores AdManager's fill, which withNoAdTheSettingsAdSlotHides
     * turns off.
     */
    @After
    public void fillAgain() {
        idle(100); // lets butterknife take clicks again in the next test
        AdManager.setFill(true);
    }

    /**
     * Builds the settings screen through create, start and resume, then idles 100.
     */
    private static SettingActivity openSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle(100);
        return settings;
    }

    /**
     * Returns the latest dialog of the whole run, which is an older dialog if the click opened
     * none; callers that only need the click ignore it.
     */
    private static Dialog click(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Share is sent through a chooser, so a chooser intent is unwrapped to the EXTRA_INTENT it
     * carries; any other intent is returned as is, and a null one (nothing started) throws.
     */
    private static Intent nextStarted() {
        Intent intent = shadowOf((Application) context()).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void settingsOpenEachItemAndSwitchTheShortcutsOffAndOn() {
        SettingActivity settings = openSettings();
        // With fill on, the ad slot shows and holds exactly one child view.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fs).getVisibility());
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.fs)).getChildCount());

        click(settings, R.id.dt);
        // The shared text must include the app's store link with id=com.elrivia.wifibooster.
        assertTrue(nextStarted().getStringExtra(Intent.EXTRA_TEXT).contains("?id=com.elrivia.wifibooster&"));
        click(settings, R.id.dr);
        // This row opens the R.string.bi address, the same string the splash screen's consent link
        // uses.
        assertEquals(context().getString(R.string.bi), nextStarted().getDataString());
        Dialog about = click(settings, R.id.dp);
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.jf)).getText().toString());
        // The about dialog's iy button opens the store page and closes the dialog.
        about.findViewById(R.id.iy).performClick();
        assertEquals("market://details?id=com.elrivia.wifibooster", nextStarted().getDataString());
        assertFalse(about.isShowing());

        SwitchCompat toggle = settings.findViewById(R.id.hl);
        TextView state = settings.findViewById(R.id.j8);
        // The shortcut setting starts out on, so the first click on the du row turns it off and
        // stops the service.
        assertTrue(toggle.isChecked());
        click(settings, R.id.du);
        assertFalse(toggle.isChecked());
        assertEquals("Off", state.getText().toString());
        assertEquals(UpdateNotificationService.class.getName(),
                shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        // A second settings screen also shows the switch off, so the state is saved rather than
        // held in the first screen.
        assertFalse(openSettings().<SwitchCompat>findViewById(R.id.hl).isChecked());
        click(settings, R.id.du);
        assertEquals("On", state.getText().toString());
        // Turning the switch back on stores true under "is_toggle_service" and starts the service
        // again.
        assertTrue(Hawk.get("is_toggle_service", false));
        assertEquals(UpdateNotificationService.class.getName(),
                shadowOf(settings).getNextStartedService().getComponent().getClassName());

        // cr finishes the settings screen.
        settings.findViewById(R.id.cr).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void withNoAdTheSettingsAdSlotHides() {
        // Fill is turned off before the screen opens, so the ad slot is hidden from the start.
        AdManager.setFill(false);
        assertEquals(View.GONE, openSettings().findViewById(R.id.fs).getVisibility());
    }

    @Test
    public void feedbackNeedsText() {
        Dialog feedback = click(openSettings(), R.id.dq);
        // Submitting empty feedback only shows a toast and keeps the dialog open; with text, it
        // thanks the user and closes.
        feedback.findViewById(R.id.jb).performClick();
        assertEquals("Please write your feedback before submit", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());
        ((EditText) feedback.findViewById(R.id.bd)).setText("Works well");
        feedback.findViewById(R.id.jb).performClick();
        assertEquals("Thank for your feedback.", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isShowing());
    }

    @Test
    public void ratingsBelowFourAskForFeedbackAndFourOrMoreOpenTheStore() {
        SettingActivity settings = openSettings();
        Dialog rate = click(settings, R.id.ds);
        // Submitting with no rating shows a toast and keeps the dialog open.
        rate.findViewById(R.id.jb).performClick();
        assertEquals("Please rating before submit", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isShowing());

        ((RatingBar) rate.findViewById(R.id.eo)).setRating(3);
        // A rating of 3 closes the rate dialog and opens a FeedbackDialog without starting any
        // activity; 4 is the lowest rating that opens the store page.
        rate.findViewById(R.id.jb).performClick();
        assertFalse(rate.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
        assertNull(shadowOf((Application) context()).getNextStartedActivity());

        rate = click(settings, R.id.ds);
        ((RatingBar) rate.findViewById(R.id.eo)).setRating(4);
        rate.findViewById(R.id.jb).performClick();
        assertEquals("market://details?id=com.elrivia.wifibooster", nextStarted().getDataString());
    }

    @Test
    public void notificationServiceOffersFiveShortcutsHome() {
        // Creating the service must already place it in the foreground with notification id 1000
        // on "Booster-channel", and that channel must exist in NotificationManager.
        UpdateNotificationService service = Robolectric.buildService(UpdateNotificationService.class).create().get();
        assertEquals(1000, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Booster-channel", notification.getChannelId());
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(manager.getNotificationChannel("Booster-channel") != null);

        // Applies the notification's RemoteViews to a real view tree so its buttons can be
        // clicked; each click must start MainActivity with the action at the same index.
        View shortcuts = notification.contentView.apply(context(), new FrameLayout(context()));
        int[] ids = {R.id.fr, R.id.f5, R.id.fb, R.id.fn, R.id.g4};
        String[] actions = {"return_home", "return_booster", "return_device", "return_speedtest", "Settings"};
        for (int i = 0; i < ids.length; i++) {
            shortcuts.findViewById(ids[i]).performClick();
            Intent opened = shadowOf((Application) context()).getNextStartedActivity();
            assertEquals(actions[i], opened.getAction());
            assertEquals("com.elrivia.wifibooster.ui.MainActivity", opened.getComponent().getClassName());
        }
    }

    @Test
    public void theAppStartsTheNotificationServiceOnlyWhileItsSettingIsOn() {
        // The test app's own startup has already queued one start of the service, with the setting
        // at its default; that start is consumed here.
        Application app = (Application) context();
        assertEquals(UpdateNotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // With the setting off, running onCreate again must queue no service start.
        Hawk.put("is_toggle_service", false);
        app.onCreate();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void toggleBroadcastSwitchesWifiOffThenOn() {
        WifiManager wifi = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // An unrelated action leaves wifi alone.
        context().sendBroadcast(new Intent("com.elrivia.wifibooster.OTHER"));
        idle(100);
        assertTrue(wifi.isWifiEnabled());
        // Each ACTION_TOGGLE_WIFI broadcast flips the state: on to off here, then back on below.
        context().sendBroadcast(new Intent(Constants.ACTION_TOGGLE_WIFI));
        idle(100);
        assertFalse(wifi.isWifiEnabled());
        context().sendBroadcast(new Intent(Constants.ACTION_TOGGLE_WIFI));
        idle(100);
        assertTrue(wifi.isWifiEnabled());
    }
}
