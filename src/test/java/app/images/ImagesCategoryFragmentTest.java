/*
 * Tests the Category page of MainActivity and holds the helpers that the other fragment tests
 * import. database joins a Version entry, an ADS object made of HOME_ADS plus the caller's ad
 * entries, and the caller's other entries into one JSON text for AppHost to write to a file. start
 * then grants the storage permission, creates the providers, sets the network and brings
 * MainActivity up. tap, opened and count click a row, take the next started intent, and read the
 * CATECOUNT counter in the ADSFULLCOUNT preferences.
 */
package app.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.ImageActivity;
import com.quavano.goodmorningimages.activitys.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Category tab (first page of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class ImagesCategoryFragmentTest {

    /**
     * MainInters and MainNative are both set to OFF in every test, so among the ad settings only
     * the CateWishImgInters entry each test passes changes.
     */
    static final String HOME_ADS = """
            "MainInters": {"IntersNo": "1", "InterONOFF": "OFF", "InterFB": "", "adType": "ADMB"},
            "MainNative": {"ONOFF": "OFF", "AdType": "ADMB", "BannerAM": "", "NativeFB": ""}""";
    static final String TILES = """
            "CategoriesOther": [{"title": "Flowers", "image": "f.jpg"}, {"title": "Nature", "image": "n.jpg"}],
            "CategoriesDay": [{"title": "Monday", "image": "m.jpg"}]""";

    /**
     * With InterONOFF OFF, taps in tests that are not about ads open their screen at once.
     */
    static final String ADS_OFF = """
            "CateWishImgInters": {"IntersNo": "3", "InterONOFF": "OFF"}""";

    /** MainActivity on this database: Version 1.7, ADS {HOME_ADS, ads}, rest. */
    static MainActivity home(String ads, String rest) throws Exception {
        database(ads, rest);
        return start();
    }

    /**
     * The pieces are joined as text without parsing, so each must be a valid list of object
     * entries with no trailing comma. To get an unparsable file, a test calls AppHost.database
     * directly.
     */
    static void database(String ads, String rest) throws Exception {
        AppHost.database("{\"Version\": {\"version\": 1.7}, \"ADS\": {" + HOME_ADS + ", " + ads + "}, " + rest + "}");
    }

    static MainActivity start() {
        return start(true);
    }

    /**
     * Permission, providers and network are all set before buildActivity, so MainActivity finds
     * them from onCreate on; setup takes it to a resumed, visible state.
     */
    static MainActivity start(boolean online) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.startProviders();
        AppHost.online(online);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tap(RecyclerView list, int position) {
        // Throws NullPointerException if no view holder is bound at that position.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Intent opened(MainActivity home) {
        // getNextStartedActivity removes the intent it returns, so each call sees only starts
        // since the last call and gives null when there are none.
        return shadowOf(home).getNextStartedActivity();
    }

    static int count(MainActivity home) {
        // -1 comes back only when CATECOUNT has never been written.
        return home.getSharedPreferences("ADSFULLCOUNT", 0).getInt("CATECOUNT", -1);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        // The next test's MyApplication reads the file named at its creation: leave the sample one.
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void tilesComeFromTheDatabaseAndOpenTheirImages() throws Exception {
        MainActivity home = home(ADS_OFF, TILES);
        RecyclerView cate = home.findViewById(R.id.recycler_cate);
        RecyclerView days = home.findViewById(R.id.recyclerview_day_cate);
        assertEquals(2, cate.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) cate.getLayoutManager()).getSpanCount());
        TextView second = cate.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.category_title);
        assertEquals("Nature", second.getText().toString());
        assertEquals(1, days.getAdapter().getItemCount());

        tap(cate, 1);
        Intent open = opened(home);
        assertEquals(ImageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Nature", open.getStringExtra("title"));
        // Only the day list adds the "Day" extra, with the value "Day".
        assertFalse(open.hasExtra("Day"));

        tap(days, 0);
        open = opened(home);
        assertEquals("Monday", open.getStringExtra("title"));
        assertEquals("Day", open.getStringExtra("Day"));
    }

    @Test
    public void everyIntersNoThTapShowsTheInterstitialAndOpensOnItsDismissal() throws Exception {
        // A stored count above IntersNo is pulled down to it, so the first tap is an ad tap.
        RuntimeEnvironment.getApplication().getSharedPreferences("ADSFULLCOUNT", 0).edit().putInt("CATECOUNT", 5).commit();
        MainActivity home = home("""
                "CateWishImgInters": {"IntersNo": "2", "InterONOFF": "ON", "InterAdType": "ADMB", "InterAM": "am-id", "InterFB": ""}""", TILES);
        RecyclerView cate = home.findViewById(R.id.recycler_cate);

        tap(cate, 0);
        assertNull(opened(home));
        assertEquals(1, count(home));
        AppHost.idle(1);
        assertEquals("Flowers", opened(home).getStringExtra("title"));

        // After the ad tap the counter is 1. This tap opens at once and raises it to 2, which
        // equals IntersNo, so the next tap is an ad tap again and resets it to 1.
        tap(cate, 1);
        assertEquals("Nature", opened(home).getStringExtra("title"));
        assertEquals(2, count(home));

        tap(cate, 0);
        assertNull(opened(home));
        assertEquals(1, count(home));
        AppHost.idle(1);
        assertEquals("Flowers", opened(home).getStringExtra("title"));
    }

    @Test
    public void unreadableDatabaseLeavesPlaceholdersThatOnlyAskToWait() throws Exception {
        // With an unparsable file, the app shows the error toast and fills the lists with
        // placeholders: six category rows and seven day rows.
        AppHost.database("{");
        MainActivity home = start();
        assertTrue(ShadowToast.showedToast("Something wnt wrong, Please try again."));
        RecyclerView cate = home.findViewById(R.id.recycler_cate);
        RecyclerView days = home.findViewById(R.id.recyclerview_day_cate);
        assertEquals(6, cate.getAdapter().getItemCount());
        assertEquals(7, days.getAdapter().getItemCount());

        ShadowToast.reset();
        // A placeholder tap only shows the wait toast, and after a second nothing has been
        // started.
        tap(cate, 0);
        assertEquals("Data is Loading, Please wait...", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(days, 0);
        assertEquals("Data is Loading, Please wait...", ShadowToast.getTextOfLatestToast());
        AppHost.idle(1);
        assertNull(opened(home));
    }

    @Test
    public void adWithEmptyIdIsSkippedAndTheCategoryOpens() throws Exception {
        // Ads are ON, but with an empty InterAM id the tap opens the category at once.
        MainActivity home = home("""
                "CateWishImgInters": {"IntersNo": "1", "InterONOFF": "ON", "InterAdType": "ADMB", "InterAM": "", "InterFB": ""}""", TILES);
        tap(home.findViewById(R.id.recycler_cate), 0);
        assertEquals("Flowers", opened(home).getStringExtra("title"));
    }
}
