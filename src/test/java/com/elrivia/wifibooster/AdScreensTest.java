/*
 * Robolectric tests of two ad screens. One is a splash that counts down from 5 before offering a
 * close control. The other is a gift screen that shows an ad and reloads it on demand; when no ad
 * is available, it toasts and closes. AdManager.setFill switches the ad supply, and the @After
 * step turns it back on so one test's empty supply cannot leak into the next. Timed steps are
 * driven through idle with a millisecond amount.
 */
package com.elrivia.wifibooster;

import static com.elrivia.wifibooster.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.wifibooster.ui.AdsActivity;
import com.elrivia.wifibooster.ui.NativeAdSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @After
    public void fillAgain() {
        idle(100); // lets butterknife take clicks again in the next test
        AdManager.setFill(true);
    }

    @Test
    public void nativeAdSplashCountsDownThenOffersClose() {
        // Pauses Robolectric's frame callbacks so that the countdown moves only when the test
        // calls idle.
        ShadowChoreographer.setPaused(true);
        NativeAdSplashActivity splash = Robolectric.buildActivity(NativeAdSplashActivity.class).setup().get();
        TextView countdown = splash.findViewById(R.id.iz);
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.ft)).getChildCount());
        // Each idle second steps the label down by one, and the close view stays gone throughout;
        // it is clicked only after the fifth second, once the label is invisible.
        for (String shown : new String[]{"5", "4", "3", "2", "1"}) {
            assertEquals(shown, countdown.getText().toString());
            assertEquals(View.GONE, splash.findViewById(R.id.cv).getVisibility());
            idle(1000);
        }
        assertEquals(View.INVISIBLE, countdown.getVisibility());
        splash.findViewById(R.id.cv).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void giftScreenShowsTheAdAndReloadsIt() {
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        idle(500);
        ViewGroup container = ads.findViewById(R.id.a0);
        assertEquals(View.VISIBLE, ads.findViewById(R.id.df).getVisibility());
        assertEquals(1, container.getChildCount());
        ads.findViewById(R.id.db).performClick();
        // Emptying the container by hand makes the reload observable: the count returns to 1 only
        // if the reload click put a new ad view in.
        container.removeAllViews();
        idle(500);
        assertEquals(1, container.getChildCount());
        ads.findViewById(R.id.af).performClick();
        assertTrue(ads.isFinishing());
    }

    @Test
    public void giftScreenWithNoAdToastsAndCloses() {
        // With no ads on offer, the screen must toast and finish on its own, leaving the ad area
        // gone.
        AdManager.setFill(false);
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        idle(500);
        assertEquals("Oops… Try again later…", ShadowToast.getTextOfLatestToast());
        assertTrue(ads.isFinishing());
        assertEquals(View.GONE, ads.findViewById(R.id.df).getVisibility());
    }
}
