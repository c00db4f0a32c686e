/*
 * Drives SplashActivity with small MainInters databases and checks when it loads an interstitial,
 * what SPLASHCOUNT it stores in the ADSMAINADMB preferences, and that it hands off to MainActivity
 * and finishes. launch seeds the database, sets the activity up and idles one second; handOff then
 * idles further and reports the class of the next started activity. Offline launches must show the
 * restart card, which retries once the network is back. An unreadable database must still lead to
 * a working home screen.
 */
package com.quavano.goodmorningimages.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** ADS/MainInters with IntersNo, InterONOFF, adType, InterAdID. */
    private static final String INTERS = """
            {"ADS": {"MainInters": {"IntersNo": "%s", "InterONOFF": "%s", "adType": "%s",
              "InterAdID": "%s", "InterFB": "fb-1", "AdLoadTime": "1000"}}}
            """;

    /**
     * SPLASHCOUNT lives in these preferences and survives between launches within one test, so
     * later launches see the count that earlier ones wrote.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("ADSMAINADMB", Context.MODE_PRIVATE);

    @BeforeClass
    public static void defaultDatabase() {
        System.clearProperty("firebase.database.file");
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.database.file");
        Glide.tearDown();
    }

    /**
     * Idles one second after setup so the database reads finish before the caller inspects the
     * splash; the hand-off itself needs more time, which handOff supplies.
     */
    private static SplashActivity launch(String json) throws Exception {
        AppHost.database(json);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.idle(1);
        return splash;
    }

    /** The activity the splash handed off to within the given seconds, or null. */
    private static String handOff(Activity splash, int seconds) {
        // Advances the given number of seconds first, so a delayed start is already recorded when
        // the shadow is asked for it.
        AppHost.idle(seconds);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launchCountsUpToIntersNoThenShowsTheAdBeforeHome() throws Exception {
        // With IntersNo 2 the first launch stores 2 and loads no ad, and the second loads the ad
        // and stores 1; both launches still reach MainActivity within four seconds and finish.
        String json = INTERS.formatted("2", "ON", "ADMB", "inter-1");
        SplashActivity first = launch(json);
        assertNull(first.interstitialAd);
        assertEquals(2, prefs.getInt("SPLASHCOUNT", 0));
        assertEquals(MainActivity.class.getName(), handOff(first, 4));
        assertTrue(first.isFinishing());

        SplashActivity second = launch(json);
        assertNotNull(second.interstitialAd);
        assertEquals(MainActivity.class.getName(), handOff(second, 4));
        assertTrue(second.isFinishing());
        assertEquals(1, prefs.getInt("SPLASHCOUNT", 0));
    }

    @Test
    public void splashAdOnlyAtIntersNoWhenOnAndAdmbAndStoredCountIsClamped() throws Exception {
        // A stored 5 above IntersNo 3 is brought back to 3 and the ad is loaded; with InterONOFF
        // OFF no ad is loaded and the count stays 3, and with adType FB the splash loads no ad
        // either.
        prefs.edit().putInt("SPLASHCOUNT", 5).commit();
        SplashActivity clamped = launch(INTERS.formatted("3", "ON", "ADMB", "inter-1"));
        assertEquals(3, prefs.getInt("SPLASHCOUNT", 0));
        assertNotNull(clamped.interstitialAd);

        SplashActivity off = launch(INTERS.formatted("3", "OFF", "ADMB", "inter-1"));
        assertNull(off.interstitialAd);
        assertEquals(3, prefs.getInt("SPLASHCOUNT", 0));
        assertEquals(MainActivity.class.getName(), handOff(off, 4));

        SplashActivity facebook = launch(INTERS.formatted("3", "ON", "FB", "inter-1"));
        assertNull(facebook.interstitialAd);
    }

    @Test
    public void aNonNumericIntersNoStillReachesHome() throws Exception {
        SplashActivity splash = launch(INTERS.formatted("two", "ON", "ADMB", "inter-1"));
        // "two" does not parse, so interstitialCount stays at 0 and the launch still reaches home.
        assertEquals(0, splash.interstitialCount);
        assertEquals(MainActivity.class.getName(), handOff(splash, 4));
    }

    @Test
    public void emptyAdIdStillReachesHome() throws Exception {
        // An empty InterAdID yields no ad, yet the hand-off to home must still happen.
        SplashActivity splash = launch(INTERS.formatted("1", "ON", "ADMB", ""));
        assertNull(splash.interstitialAd);
        assertEquals(MainActivity.class.getName(), handOff(splash, 4));
    }

    @Test
    public void offlineShowsRestartCardWhichRetriesOnceOnline() throws Exception {
        // Offline launch: a toast, the restart card in place of the progress bar, no MainInters
        // value read, no count written and no hand-off even after ten seconds.
        AppHost.online(false);
        SplashActivity splash = launch(INTERS.formatted("1", "OFF", "ADMB", "inter-1"));
        assertEquals("Please Check your Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.cardRestartButton.getVisibility());
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        assertNull(splash.interstitialNo);
        assertFalse(prefs.contains("SPLASHCOUNT"));
        assertNull(handOff(splash, 10));

        // Resetting the toast shadow means the toast checked next must come from the retry, not
        // from the first launch.
        ShadowToast.reset();
        splash.cardRestartButton.performClick();
        assertEquals("Please Check your Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.cardRestartButton.getVisibility());
        assertNull(handOff(splash, 10));

        // Once online, the retry hides the card, shows the progress bar, reads IntersNo "1" and
        // hands off to home.
        AppHost.online(true);
        splash.cardRestartButton.performClick();
        assertEquals(View.GONE, splash.cardRestartButton.getVisibility());
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertEquals(MainActivity.class.getName(), handOff(splash, 4));
        assertEquals("1", splash.interstitialNo);
    }

    @Test
    public void unreadableDatabaseStillReachesHome() throws Exception {
        AppHost.startProviders();
        // "{" is not valid JSON, so no MainInters value is read; the splash still hands off, and a
        // home screen built from that same intent must show four tabs and keep running.
        SplashActivity splash = launch("{");
        assertNull(splash.interstitialNo);
        AppHost.idle(5);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.idle(5);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertFalse(home.isFinishing());
    }
}
