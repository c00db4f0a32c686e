/*
 * Drives MainActivity under Robolectric against a JSON database built from the HOME template. It
 * checks the tabs, the banner chosen by AdType, drawer and toolbar navigation, the exit dialog and
 * back handling, the version-update prompt, the offline dialog and the interstitial counter kept
 * in shared preferences. Each test builds a fresh activity through home, which seeds the database,
 * sets the activity up and idles two seconds so its database callbacks have run before any
 * assertion. select and target turn a drawer tap into the started intent's class name or URL, so
 * navigation checks compare plain strings.
 */
package com.quavano.goodmorningimages.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Store page URL expected from the rate items, the update dialog and the end of the share
     * text; target results are compared against it as a plain string.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.quavano.goodmorningimages";

    /** Nodes the home screen reads; MainBanner AdType, MainInters adType and Version/version are filled in. */
    private static final String HOME = """
            {"ADS": {
              "MainBanner": {"BannerONOFF": "ON", "AdType": "%s", "BannerAM": "banner-1", "BannerFB": "fb-b",
                "CustomUrl": "https://example.com/u", "CustomImgAd": "https://example.com/i.png"},
              "MainInters": {"IntersNo": "2", "InterONOFF": "ON", "adType": "%s", "InterAdID": "inter-1",
                "InterFB": "fb-inter-1", "AdLoadTime": "1000"},
              "MainNative": {"ONOFF": "ON", "AdType": "ADMB", "BannerAM": "exit-1", "NativeFB": "fb-n"},
              "CateWishImgInters": {"IntersNo": "3", "InterONOFF": "OFF", "InterAdType": "ADMB",
                "InterAM": "c-1", "InterFB": "c-fb"}},
             "Version": {"version": %s, "moreAppUrl": "https://example.com/more", "privacyUrl": "https://example.com/privacy"}}
            """;

    /**
     * Clears the property before the first test so a database file chosen by an earlier test class
     * does not carry over into this one.
     */
    @BeforeClass
    public static void defaultDatabase() {
        System.clearProperty("firebase.database.file");
    }

    @Before
    public void setUp() {
        AppHost.startProviders();
        // Grants the storage permission ahead of launch so the activity starts with it already
        // held; homeShowsToolbarDrawerTabsAndBanner then expects no dialog at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Clears the database file property after each test so the next test or class does not
        // inherit this test's JSON, and tears Glide down so its state does not carry into the next
        // test.
        System.clearProperty("firebase.database.file");
        Glide.tearDown();
    }

    /**
     * Fills the HOME placeholders in order: MainBanner AdType, MainInters adType, then version,
     * which goes in unquoted so it reads as a number; for example ("FB", "ADMB", "1.7") yields
     * "AdType": "FB" and "version": 1.7.
     */
    private static MainActivity home(String bannerType, String intersType, String version) throws Exception {
        return home(HOME.formatted(bannerType, intersType, version));
    }

    /**
     * Seeds the database, then builds and fully sets up MainActivity; idling two seconds
     * afterwards lets the activity's database callbacks run, so ad fields, dialogs and counters
     * are settled when the caller asserts.
     */
    private static MainActivity home(String json) throws Exception {
        AppHost.database(json);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHost.idle(2);
        return main;
    }

    /**
     * Fires a drawer item by id, asserting that the menu handled it, and returns the next activity
     * the main activity started, or null when the item only opened a dialog or showed a toast.
     */
    private static Intent select(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(item, 0));
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Reduces an intent to one comparable string: the class name for an explicit intent, otherwise
     * its data URL, so activity launches and browser launches are checked the same way.
     */
    private static String target(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void homeShowsToolbarDrawerTabsAndBanner() throws Exception {
        // With the ADMB banner type an AdView must be the first child of the main banner
        // container, and version 1.7 must raise no dialog on launch.
        MainActivity main = home("ADMB", "ADMB", "1.7");
        assertNotNull(main.getSupportActionBar());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        String[] names = {"Category", "Images", "Wishes", "Gifs"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText());
        }
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertNotNull(nav.getMenu().findItem(R.id.nav_update));
        ViewGroup banner = main.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerFollowsAdType() throws Exception {
        // With AdType FB the second banner container is shown, and its first child is the
        // activity's own adView field.
        MainActivity facebook = home("FB", "ADMB", "1.7");
        ViewGroup fbBanner = facebook.findViewById(R.id.banner_container_fb);
        assertEquals(View.VISIBLE, fbBanner.getVisibility());
        assertSame(facebook.adView, fbBanner.getChildAt(0));

        // With CUSTOM an image ad is shown instead, and tapping it opens the CustomUrl from the
        // MainBanner node.
        MainActivity custom = home("CUSTOM", "ADMB", "1.7");
        View image = custom.findViewById(R.id.imageView_custom_ads);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        assertEquals("https://example.com/u", target(shadowOf(custom).getNextStartedActivity()));
    }

    @Test
    public void drawerItemsMenuBackAndExitDialog() throws Exception {
        MainActivity main = home("ADMB", "ADMB", "1.7");
        assertEquals(ImageOfTheDayActivity.class.getName(), target(select(main, R.id.nav_daily_image)));
        assertEquals(FavoriteActivity.class.getName(), target(select(main, R.id.nav_favo)));
        // Rate opens the fixed store URL, while more apps and privacy use the moreAppUrl and
        // privacyUrl read from the Version node.
        assertEquals(STORE, target(select(main, R.id.nav_rate)));
        assertEquals("https://example.com/more", target(select(main, R.id.nav_more_app)));
        assertEquals("https://example.com/privacy", target(select(main, R.id.nav_privacy)));
        Intent share = select(main, R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the tail of the share text is checked: it must end with the store URL.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        // The toolbar favourite action must reach the same screen as the drawer favourites item.
        shadowOf(main).clickMenuItem(R.id.action_favo);
        assertEquals(FavoriteActivity.class.getName(), target(shadowOf(main).getNextStartedActivity()));

        // Exit starts no activity; it only shows exitDialog, whose banner container must hold an
        // AdView.
        assertNull(select(main, R.id.nav_exit));
        assertTrue(main.exitDialog.isShowing());
        ViewGroup exitBanner = main.exitDialog.findViewById(R.id.banner_container_exit);
        assertEquals(View.VISIBLE, exitBanner.getVisibility());
        assertTrue(exitBanner.getChildAt(0) instanceof AdView);
        main.exitDialog.findViewById(R.id.btn_rate).performClick();
        assertEquals(STORE, target(shadowOf(main).getNextStartedActivity()));
        // Cancel only dismisses the dialog; the activity stays alive until btn_exit is used
        // further down.
        main.exitDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(main.exitDialog.isShowing());

        // Back while the drawer is open must close the drawer without showing the exit dialog;
        // only the second back, with the drawer shut, shows it.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        AppHost.idle(1);
        drawer.computeScroll(); // what the next frame does: the closing slide settles
        AppHost.idle(1);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.exitDialog.isShowing());
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        // Exit both closes the dialog and finishes the activity.
        main.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateComparesVersionWithOnePointSeven() throws Exception {
        // Version 1.7 counts as current, so launch shows no dialog and the update item only
        // toasts; at 1.8 the update dialog appears on launch and its positive button opens the
        // store and closes it.
        MainActivity current = home("ADMB", "ADMB", "1.7");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(select(current, R.id.nav_update));
        assertEquals("This is a Latest Version : 1.7", ShadowToast.getTextOfLatestToast());

        MainActivity outdated = home("ADMB", "ADMB", "1.8");
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(1);
        assertEquals(STORE, target(shadowOf(outdated).getNextStartedActivity()));
        assertFalse(update.isShowing());
        // For an outdated version the drawer update item also opens the store directly.
        assertEquals(STORE, target(select(outdated, R.id.nav_update)));
    }

    @Test
    public void offlineInternetDialogClosesOnlyOnceOnline() throws Exception {
        // Going offline before launch makes MainActivity show internetDialog.
        AppHost.online(false);
        MainActivity main = home("ADMB", "ADMB", "1.7");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(main.internetDialog, dialog);
        assertTrue(dialog.isShowing());
        View button = dialog.findViewById(R.id.btn_internet_setting);
        // While still offline the settings button opens wireless settings and leaves the dialog
        // up; after going online the same button closes it.
        button.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        AppHost.online(true);
        button.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAppsAndPrivacyOpenNothingBeforeTheirUrlsArrive() throws Exception {
        // Strips both URL pairs together with their leading comma, so the Version node becomes
        // {"version": 1.7} and both drawer items must start nothing.
        MainActivity main = home(HOME.formatted("ADMB", "ADMB", "1.7").replaceAll(", \"(moreAppUrl|privacyUrl)\": \"[^\"]*\"", ""));
        assertNull(select(main, R.id.nav_more_app));
        assertNull(select(main, R.id.nav_privacy));
    }

    @Test
    public void aNonNumericMainIntersNoCountsAsZeroAndShowsTheInterstitial() throws Exception {
        // Replacing IntersNo "2" with "two" makes it unparsable; it is taken as zero, so the
        // interstitial is loaded on the very first launch.
        MainActivity main = home(HOME.formatted("ADMB", "FB", "1.7").replace("\"IntersNo\": \"2\"", "\"IntersNo\": \"two\""));
        assertNotNull(main.interstitialAd);
    }

    @Test
    public void mainInterstitialEveryIntersNoTimesWithClampedCounter() throws Exception {
        // MAINCOUNT in ADSFULLCOUNT persists across the three launches, so each launch sees what
        // the previous one left: with IntersNo 2 the first launch stores 2 without an ad, and the
        // second loads the ad and stores 1.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ADSFULLCOUNT", Context.MODE_PRIVATE);
        MainActivity first = home("ADMB", "FB", "1.7");
        assertNull(first.interstitialAd);
        assertEquals(2, prefs.getInt("MAINCOUNT", 0));

        MainActivity second = home("ADMB", "FB", "1.7");
        assertNotNull(second.interstitialAd);
        assertEquals(1, prefs.getInt("MAINCOUNT", 0));

        // A stored count of 5, above IntersNo 2, still loads the ad and resets MAINCOUNT to 1.
        prefs.edit().putInt("MAINCOUNT", 5).commit();
        MainActivity clamped = home("ADMB", "FB", "1.7");
        assertNotNull(clamped.interstitialAd);
        assertEquals(1, prefs.getInt("MAINCOUNT", 0));
    }
}
