/*
 * Robolectric tests for FullPageGIFSlideActivity, each opened at the second of two GIF items
 * through the intent extras position, img_path and imageList. A favourite tap must land in the GIF
 * favourites, and a download tap must request write permission and queue one DownloadManager
 * request. The interstitial back counter is checked through the shared helpers in
 * FullPageStatusActivityTest. Every test seeds the ads data with AppHost.database before opening
 * the screen. Glide is torn down after each test so that no request manager outlives its activity.
 */
package com.quavano.goodmorningimages.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import app.helper.FavoritesDatabase;
import app.model.ImageItem;

import com.bumptech.glide.Glide;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullPageGIFSlideActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Two items whose index matches their list position; open() always points at index 1, so the
     * first page and the shown page differ.
     */
    private final ArrayList<ImageItem> gifs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        gifs.add(new ImageItem(0, "https://example.com/gifs/0.gif"));
        gifs.add(new ImageItem(1, "https://example.com/gifs/1.gif"));
        // Banner off keeps the layout free of ad views. The interstitial is on with IntersNo 2 and
        // the ADMB type, the values assertBackCount expects.
        AppHost.database("""
                {"ADS": {"FullBanner": {"BannerONOFF": "OFF"},
                         "FullImgInters": {"IntersNo": "2", "InterONOFF": "ON", "InterAdType": "ADMB",
                                           "InterAM": "inter-full", "InterFB": "fb-full"}}}
                """);
        AppHost.online(true);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        // Forget the database file property, so a later test in the same JVM does not read this
        // test's data.
        System.clearProperty("firebase.database.file");
    }

    /** The intent GifListAdapter sends for a tap on the second GIF; image loads are held (no network). */
    private FullPageGIFSlideActivity open() {
        Intent intent = new Intent(app, FullPageGIFSlideActivity.class);
        intent.putExtra("position", 1);
        intent.putExtra("img_path", gifs.get(1).image);
        intent.putParcelableArrayListExtra("imageList", gifs);
        // create().start() only, so the activity exists before its first frame is laid out.
        ActivityController<FullPageGIFSlideActivity> controller =
                Robolectric.buildActivity(FullPageGIFSlideActivity.class, intent).create().start();
        // Pausing Glide here, before postCreate and resume, holds the GIF loads the pager starts
        // on screen, so no test reaches the network.
        Glide.with(controller.get()).pauseAllRequests();
        FullPageGIFSlideActivity activity = controller.postCreate(null).resume().visible().get();
        AppHost.idle(1);
        return activity;
    }

    private static int icon(FullPageGIFSlideActivity activity) {
        // Compares the drawable resource the icon was last set from, not its pixels, so the
        // favourite state can be read directly.
        return shadowOf(activity.favoriteIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensAtTappedGifAndFavouriteTogglesItInTheGifList() {
        FullPageGIFSlideActivity activity = open();
        FavoritesDatabase db = new FavoritesDatabase(activity);
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));

        // Adding must go to the GIF favourites only; the image favourites must stay empty.
        activity.favoriteLayout.performClick();
        assertEquals("https://example.com/gifs/1.gif", db.getGifFavorites().get(0).image);
        assertEquals(0, db.getImageFavorites().size());
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(activity));
        // Leaving page 1 for page 0 and coming back checks that the icon is recomputed per page,
        // not kept from the last click.
        activity.viewPager.setCurrentItem(0);
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));
        activity.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(activity));
        // A second, fresh activity on the same GIF must also start pink, so the state is read from
        // the database on open.
        assertEquals(R.drawable.ic_favorite_pink_24dp, icon(open()));

        activity.favoriteLayout.performClick();
        assertEquals(0, db.getGifFavorites().size());
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));
    }

    @Test
    public void downloadAsksForWritePermissionAndQueuesTheShownGif() {
        FullPageGIFSlideActivity activity = open();
        // The same click is expected both to request the permission and to queue the download.
        activity.downloadLayout.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("https://example.com/gifs/1.gif", request.getUri().toString());
        String destination = request.getDestination().getPath();
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/";
        // Only the prefix and suffix are fixed, because the middle of the file name varies; the
        // path is the failure message.
        assertTrue(destination, destination.startsWith(folder + "Good_Morning_gif_") && destination.endsWith(".gif"));
        assertEquals("Download Start", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNonNumericIntersNoKeepsTheCountAndStillLoadsTheInterstitial() throws Exception {
        // Replaces the setUp data with IntersNo "two" before the screen reads it.
        AppHost.database(FullPageStatusActivityTest.NON_NUMERIC_INTERS);
        FullPageGIFSlideActivity activity = open();
        assertEquals(0, activity.showCount);
        assertNotNull(activity.admobInterstitialAd);
    }

    @Test
    public void everyIntersNothBackShowsTheInterstitialAndLeavesOnItsDismissal() {
        // The GIF screen keeps its counter under FULLGIFCOUNT in the ADSFULLCOUNT preferences.
        FullPageStatusActivityTest.assertBackCount(this::open, "ADSFULLCOUNT", "FULLGIFCOUNT");
    }
}
