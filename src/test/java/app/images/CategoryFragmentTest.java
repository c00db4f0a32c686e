/*
 * Drives the Wishes page of MainActivity using helpers shared from ImagesCategoryFragmentTest.
 * home writes the database file and starts the activity, tap clicks a row, opened takes the next
 * started intent and count reads the stored tap counter. list moves the pager to index 2 and lets
 * a second pass, so the page's lists are bound before they are looked up. The tests cover which
 * extras each list sends, how the interstitial counts taps for the FB and ADMB types, an empty ad
 * id, and a database file that cannot be parsed.
 */
package app.images;

import static app.images.ImagesCategoryFragmentTest.count;
import static app.images.ImagesCategoryFragmentTest.database;
import static app.images.ImagesCategoryFragmentTest.home;
import static app.images.ImagesCategoryFragmentTest.opened;
import static app.images.ImagesCategoryFragmentTest.start;
import static app.images.ImagesCategoryFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.MainActivity;
import com.quavano.goodmorningimages.activitys.StatusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Wishes tab (third page of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /**
     * WISHES is a fragment rather than a whole JSON object: home places it after the ADS entry
     * inside the database object, and one test appends TILES to it with a comma.
     */
    static final String WISHES = """
            "CategoriesHindi": [{"title": "Suprabhat", "image": "h.jpg"}],
            "CategoriesEnglish": [{"title": "Good Morning", "image": "g.jpg"}, {"title": "Motivation", "image": "m.jpg"}]""";

    /**
     * Only the first list needs the page switch and the idle; callers then find the English list
     * directly, because both lists are on the same page.
     */
    private static RecyclerView list(MainActivity home, int id) {
        home.viewPager.setCurrentItem(2);
        AppHost.idle(1);
        return home.findViewById(id);
    }

    @After
    public void tearDown() {
        // Each test gets a fresh image loader, and the database file property is cleared so the
        // next test does not read this test's file.
        Glide.tearDown();
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void wishCategoriesFillTwoListsAndOpenTheirStatuses() throws Exception {
        MainActivity home = home(ImagesCategoryFragmentTest.ADS_OFF, WISHES);
        RecyclerView hindi = list(home, R.id.recyclerview_hindi);
        RecyclerView english = home.findViewById(R.id.recyclerview_english);
        assertEquals(1, hindi.getAdapter().getItemCount());
        assertEquals(2, english.getAdapter().getItemCount());

        // A Hindi row adds a "Hindi" extra whose value is "Hindi"; an English row sends no such
        // extra, as the check after the second tap shows.
        tap(hindi, 0);
        Intent open = opened(home);
        assertEquals(StatusActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Suprabhat", open.getStringExtra("title"));
        assertEquals("Hindi", open.getStringExtra("Hindi"));

        tap(english, 1);
        open = opened(home);
        assertEquals("Motivation", open.getStringExtra("title"));
        assertFalse(open.hasExtra("Hindi"));
    }

    @Test
    public void facebookInterstitialShowsEveryIntersNoThTapThenOpens() throws Exception {
        // With IntersNo 2 and ads ON, the first tap opens at once and leaves the counter at 2. The
        // second tap starts nothing and resets the counter to 1, and its status opens only after a
        // second has passed on the main thread.
        MainActivity home = home("""
                "CateWishImgInters": {"IntersNo": "2", "InterONOFF": "ON", "InterAdType": "FB", "InterAM": "", "InterFB": "fb-id"}""", WISHES);
        RecyclerView english = list(home, R.id.recyclerview_english);

        tap(english, 0);
        assertEquals("Good Morning", opened(home).getStringExtra("title"));
        assertEquals(2, count(home));

        tap(english, 1);
        assertNull(opened(home));
        assertEquals(1, count(home));
        AppHost.idle(1);
        assertEquals("Motivation", opened(home).getStringExtra("title"));
    }

    /** Both tabs read CateWishImgInters: with no number there, the count is 0 and each tap shows the ad. */
    @Test
    public void aNonNumericIntersNoKeepsBothTabsOpeningAfterTheirAd() throws Exception {
        // WISHES and TILES are joined so that the Category grid and the Wishes list both read the
        // same CateWishImgInters entry; on either tab nothing opens until a second has passed.
        MainActivity home = home("""
                "CateWishImgInters": {"IntersNo": "two", "InterONOFF": "ON", "InterAdType": "ADMB", "InterAM": "am-id", "InterFB": ""}""",
                WISHES + ", " + ImagesCategoryFragmentTest.TILES);
        tap(home.findViewById(R.id.recycler_cate), 0);
        assertNull(opened(home));
        AppHost.idle(1);
        assertEquals("Flowers", opened(home).getStringExtra("title"));

        tap(list(home, R.id.recyclerview_english), 0);
        assertNull(opened(home));
        AppHost.idle(1);
        assertEquals("Good Morning", opened(home).getStringExtra("title"));
    }

    @Test
    public void facebookAdWithEmptyIdIsSkippedAndTheStatusOpens() throws Exception {
        // An FB ad with an empty InterFB id does not hold the tap back: the status opens on the
        // tap itself.
        MainActivity home = home("""
                "CateWishImgInters": {"IntersNo": "1", "InterONOFF": "ON", "InterAdType": "FB", "InterAM": "", "InterFB": ""}""", WISHES);
        tap(list(home, R.id.recyclerview_english), 0);
        assertEquals("Good Morning", opened(home).getStringExtra("title"));
    }

    @Test
    public void unreadableDatabaseLeavesWishPlaceholdersThatOnlyAskToWait() throws Exception {
        // "{" is not valid JSON, so the read fails.
        AppHost.database("{");
        MainActivity home = start();
        // The reset comes before the page switch, so the error toast checked below comes from the
        // Wishes page's own read, and each list keeps its six placeholder rows.
        ShadowToast.reset();
        RecyclerView hindi = list(home, R.id.recyclerview_hindi);
        RecyclerView english = home.findViewById(R.id.recyclerview_english);
        assertTrue(ShadowToast.showedToast("Something wnt wrong, Please try again."));
        assertEquals(6, hindi.getAdapter().getItemCount());
        assertEquals(6, english.getAdapter().getItemCount());

        ShadowToast.reset();
        // A tap on a placeholder only shows the wait toast, and even after a second nothing has
        // been started.
        tap(hindi, 0);
        assertEquals("Data is Loading, Please wait...", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(english, 0);
        assertEquals("Data is Loading, Please wait...", ShadowToast.getTextOfLatestToast());
        AppHost.idle(1);
        assertNull(opened(home));
    }
}
