/*
 * Robolectric tests for FullPageStatusActivity, a pager of text statuses opened at "B", the second
 * of three. Copying and sharing must append the LINK suffix, and the whatsappLayout path also
 * wraps the status in asterisks. Favourites must follow the page and the FAVORITE_LIST table. The
 * static NON_NUMERIC_INTERS, shownPage and assertBackCount members are shared with the other
 * full-page test classes. Each test seeds the ads and custom-dialog data before opening the
 * screen.
 */
package com.quavano.goodmorningimages.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.helper.FavoritesDatabase;
import app.model.FavoriteItem;

import com.bumptech.glide.Glide;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullPageStatusActivityTest {

    /** FullImgInters, which the three full-page screens read, with an IntersNo that is no number. */
    static final String NON_NUMERIC_INTERS = """
            {"ADS": {"FullBanner": {"BannerONOFF": "OFF"},
                     "FullImgInters": {"IntersNo": "two", "InterONOFF": "ON", "InterAdType": "ADMB",
                                       "InterAM": "inter-full", "InterFB": "fb-full"}}}
            """;
    /**
     * The text expected after the status in every copy and share; it starts with two line breaks
     * and a space.
     */
    private static final String LINK = "\n\n http://play.google.com/store/apps/details?id=com.quavano.goodmorningimages";

    @Before
    public void setUp() throws Exception {
        // Interstitial on with IntersNo 2, plus the CustomAdDialog values the gift test reads
        // back.
        AppHost.database("""
                {"ADS": {"FullImgInters": {"IntersNo": "2", "InterONOFF": "ON", "InterAdType": "ADMB",
                                           "InterAM": "inter-full", "InterFB": "fb-full"}},
                 "CustomAdDialog": {"Title": "Try it", "Desc": "d", "ImageUrl": "ad.png", "BtnText": "Go",
                                    "UrlLink": "https://example.com/app"}}
                """);
        AppHost.online(true);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        System.clearProperty("firebase.database.file");
    }

    /** The intent StatusClickListener sends for the second of three statuses. */
    private static FullPageStatusActivity open() {
        ArrayList<FavoriteItem> list = new ArrayList<>();
        list.add(new FavoriteItem(1, "A"));
        list.add(new FavoriteItem(2, "B"));
        list.add(new FavoriteItem(3, "C"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullPageStatusActivity.class);
        intent.putExtra("position", 1);
        intent.putExtra("status", "B");
        // Position 1 and "B" agree, so the pager must open on the status named in the extra.
        intent.putParcelableArrayListExtra("StatusList", list);
        FullPageStatusActivity activity = Robolectric.buildActivity(FullPageStatusActivity.class, intent).setup().get();
        AppHost.idle(1);
        return activity;
    }

    /** The pager child that is on screen (its left edge at the pager's scroll position). */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A ViewPager keeps neighbour pages as children too; the shown one is the child whose
            // left edge equals the current scroll offset. For example, with page width w at item
            // 1, that is the child at left w.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test when no child lines up, for example before the first layout.
        throw new AssertionError("no page shown");
    }

    private static int icon(FullPageStatusActivity activity) {
        return shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensAtPositionCopiesWithStoreLinkAndGiftShowsAdDialog() {
        FullPageStatusActivity activity = open();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("B", shownPage(activity.viewPager).<TextView>findViewById(R.id.full_status).getText().toString());

        activity.copyLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the status followed by LINK.
        assertEquals("B" + LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.giftButton.performClick();
        // The dialog title comes from CustomAdDialog.Title in the seeded data.
        assertTrue(activity.customAdDialog.isShowing());
        assertEquals("Try it", ((TextView) activity.customAdDialog.findViewById(R.id.textView_ad_title)).getText().toString());
    }

    @Test
    public void shareAndWhatsAppSendTheStatusAsText() {
        FullPageStatusActivity activity = open();
        activity.shareLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, so the send intent is unwrapped from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("B" + LINK, send.getStringExtra(Intent.EXTRA_TEXT));

        activity.whatsLayout.performClick();
        // The whatsappLayout path is also a chooser; its inner intent names the package, and the
        // text is wrapped as *B* before LINK.
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("*B*" + LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteAddsThenRemovesAndIconFollowsThePage() {
        FullPageStatusActivity activity = open();
        FavoritesDatabase db = new FavoritesDatabase(activity);
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));

        activity.favoriteLayout.performClick();
        assertEquals(1, db.getStatusFavorites().size());
        assertEquals("B", db.getStatusFavorites().get(0).status);
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(activity));

        // Page 2 holds "C", which is not a favourite, so the icon must switch to the border.
        activity.viewPager.setCurrentItem(2);
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));
        activity.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(activity));

        activity.favoriteLayout.performClick();
        assertEquals(0, db.getStatusFavorites().size());
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));

        // A row inserted straight into FAVORITE_LIST with status B must make a fresh screen start
        // pink, so the check matches on the status text alone.
        db.getWritableDatabase().execSQL("INSERT INTO FAVORITE_LIST(status) VALUES('B')");
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(open()));
    }

    /**
     * IntersNo is 2 and the stored count 5 (left from a higher IntersNo): the first back is pulled
     * down to 2 and shows the ad, the screen staying until its dismissal; the next leaves at once
     * and counts 2; the one after shows the ad again.
     */
    static void assertBackCount(Supplier<? extends Activity> open, String prefsName, String key) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(prefsName, 0);
        // Starts the stored count at 5, above IntersNo, so the first round tests how a leftover
        // value is handled.
        prefs.edit().putInt(key, 5).commit();
        // The counter value expected after each of three back presses, each on a freshly opened
        // activity sharing the same preferences.
        for (int count : new int[] {1, 2, 1}) {
            Activity activity = open.get();
            activity.onBackPressed();
            // Only the round that stores 2 may finish straight away; the others wait for the ad.
            assertEquals(count == 2, activity.isFinishing());
            assertEquals(count, prefs.getInt(key, 0));
            AppHost.idle(1);
            // After idling, every round must be finishing, whether it left at once or after the
            // ad.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aNonNumericIntersNoKeepsTheCountAndStillLoadsTheInterstitial() throws Exception {
        AppHost.database(NON_NUMERIC_INTERS);
        FullPageStatusActivity activity = open();
        // The counter stays at its start value of 0 when IntersNo cannot be parsed.
        assertEquals(0, activity.numberShow);
        assertNotNull(activity.admobInterstitial);
    }

    @Test
    public void everyIntersNothBackShowsTheInterstitialAndLeavesOnItsDismissal() {
        // The status screen keeps its counter under FULLSTATUSCOUNT.
        assertBackCount(FullPageStatusActivityTest::open, "ADSFULLCOUNT", "FULLSTATUSCOUNT");
    }
}
