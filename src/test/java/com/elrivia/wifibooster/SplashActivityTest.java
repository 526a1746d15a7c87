/*
 * Robolectric tests of the splash screen, across a first start and a later one. On a first start,
 * after the 7000 delay the splash shows a consent link that opens a browser and an accept button.
 * Accepting opens home and then the native-ad splash, and closes the splash. A later start hides
 * the accept button and goes straight home. Leaving the splash before its delay ends must start
 * nothing.
 */
package com.elrivia.wifibooster;

import static com.elrivia.wifibooster.TestSupport.idle;
import static com.elrivia.wifibooster.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.elrivia.wifibooster.ui.SplashActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Runs after each test.
     */
    @After
    public void settle() {
        idle(100); // lets butterknife take clicks again in the next test
    }

    @Test
    public void firstStartAsksForConsentAndALaterStartGoesHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the 7000 splash delay run out so the consent views appear.
        idle(7000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ip).getVisibility());
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(splash.getString(R.string.bi)));
        ResolveInfo browserApp = new ResolveInfo();
        browserApp.activityInfo = new ActivityInfo();
        browserApp.activityInfo.packageName = "com.example.browser";
        browserApp.activityInfo.name = "Browser";
        // Registers an app for the R.string.bi view intent in the shadow package manager before
        // the link is clicked.
        shadowOf(splash.getPackageManager()).addResolveInfoForIntent(browser, browserApp);
        splash.findViewById(R.id.ip).performClick();
        idle(100);
        assertEquals(Collections.singletonList(Intent.ACTION_VIEW), started(splash));
        splash.findViewById(R.id.ai).performClick();
        // The "n_start" ad is filled, so the native-ad splash opens over home.
        assertEquals(Arrays.asList("MainActivity", "NativeAdSplashActivity"), started(splash));
        assertTrue(splash.isFinishing());

        // Consent was given above in the same test, so this start takes the later-start path: no
        // accept button, and home first.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(7000);
        assertEquals(View.GONE, later.findViewById(R.id.ai).getVisibility());
        assertEquals("MainActivity", started(later).get(0));
    }

    @Test
    public void leavingTheSplashBeforeItsDelayOpensNothing() {
        // Marks the start as a later one through "check_start", so the splash would go home after
        // its delay.
        Hawk.put("check_start", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The splash is left and destroyed before its delay ends, so nothing may be started even
        // after 7000 passes.
        splash.pause().stop().destroy();
        idle(7000);
        assertEquals(Collections.emptyList(), started(splash.get()));
    }
}
