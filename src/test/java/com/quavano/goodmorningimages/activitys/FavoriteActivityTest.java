/*
 * Tests FavoriteActivity's three tabs, using rows written straight to FavoritesDatabase, a
 * database file with the ad entries set to OFF, and the network on. open builds the activity and
 * idles. tab selects a tab and returns its fragment's view. firstRow lays that tab's list out so
 * it has children. rows counts the adapter's items, taking a missing adapter as zero. The tests
 * check the tab titles and order, where a row leads, removal through the image pager, refreshing
 * empty tabs, and the empty-state message.
 */
package com.quavano.goodmorningimages.activitys;

import static com.quavano.goodmorningimages.activitys.ImageActivityTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.FavoritesDatabase;
import app.model.FavoriteItem;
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

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Both banners and FullImgInters are set to OFF, and the clicks below expect the next
        // activity to have started straight away.
        AppHost.database("""
                {"ADS": {"StatusImgFavoBanner": {"BannerONOFF": "OFF"}, "FullBanner": {"BannerONOFF": "OFF"},
                         "FullImgInters": {"IntersNo": "2", "InterONOFF": "OFF"}}}
                """);
        AppHost.online(true);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        System.clearProperty("firebase.database.file");
    }

    private static FavoriteActivity open() {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        AppHost.idle(1);
        return activity;
    }

    /** Selects the tab and returns its page. */
    private static View tab(FavoriteActivity activity, int index) {
        activity.tabLayout.getTabAt(index).select();
        AppHost.idle(1);
        // getView stays null until the fragment has made its view, which is why the tab is
        // selected and the main thread idled first.
        return activity.pagerAdapter.getItem(index).getView();
    }

    /** Lays the tab's list out and returns its first row. */
    private static View firstRow(FavoriteActivity activity, int index) {
        RecyclerView list = tab(activity, index).findViewById(R.id.recyclerview_favo_status);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // After a fresh layout the first child is the row at adapter position 0.
        return list.getChildAt(0);
    }

    private static int rows(FavoriteActivity activity, int index) {
        RecyclerView list = tab(activity, index).findViewById(R.id.recyclerview_favo_status);
        // An empty tab's list may have no adapter at all; rows counts that as zero.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void tabsListFavouritesNewestFirstAndRemovingInThePagerDropsIt() {
        FavoritesDatabase db = new FavoritesDatabase(app);
        // old.png is added before new.png. The Images tab lists newest first, so its first row
        // opens new.png at position 0, and old.png is at index 1 of the sent list.
        db.addFavorite("old.png", app);
        db.addFavorite("new.png", app);
        db.getWritableDatabase().execSQL("INSERT INTO FAVORITE_LIST(status) VALUES('Good morning')");
        db.getWritableDatabase().execSQL("INSERT INTO FAVORITE_LIST_GIF(image) VALUES('g.gif')");

        FavoriteActivity activity = open();
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Images", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Wishes", activity.tabLayout.getTabAt(1).getText());
        assertEquals("Gifs", activity.tabLayout.getTabAt(2).getText());
        assertEquals(2, rows(activity, 0));
        assertEquals(1, rows(activity, 1));
        assertEquals(1, rows(activity, 2));

        firstRow(activity, 1).performClick();
        Intent status = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullPageStatusActivity.class.getName(), status.getComponent().getClassName());
        ArrayList<FavoriteItem> statuses = status.getParcelableArrayListExtra("StatusList");
        // The position extra is an index into StatusList, and the tapped row's status is found
        // through it.
        assertEquals("Good morning", statuses.get(status.getIntExtra("position", -1)).status);

        firstRow(activity, 2).performClick();
        Intent gif = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullPageGIFSlideActivity.class.getName(), gif.getComponent().getClassName());
        assertEquals("g.gif", gif.getStringExtra("img_path"));

        firstRow(activity, 0).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullPageImageSlideActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(0, image.getIntExtra("position", -1));
        assertEquals("new.png", image.getStringExtra("img_path"));
        ArrayList<ImageItem> images = image.getParcelableArrayListExtra("imageList");
        assertEquals("old.png", images.get(1).image);

        // The pager built from the tapped intent shows the filled heart for new.png. Clicking it
        // takes new.png out of the favourites, which the reopened activity confirms, and back
        // closes the pager.
        FullPageImageSlideActivity pager = Robolectric.buildActivity(FullPageImageSlideActivity.class, image).setup().get();
        AppHost.idle(1);
        assertEquals(R.drawable.ic_favorite_pink_24dp, shadowOf(pager.favoriteIcon.getDrawable()).getCreatedFromResId());
        pager.favoriteLayout.performClick();
        pager.onBackPressed();

        // A new activity reads the tables again: one image row is left, and it opens old.png.
        activity = open();
        assertEquals(1, rows(activity, 0));
        firstRow(activity, 0).performClick();
        assertEquals("old.png", shadowOf(activity).getNextStartedActivity().getStringExtra("img_path"));
    }

    @Test
    public void pullingAnEmptyTabShowsFavouritesAddedSince() throws Exception {
        // The activity opens on empty tables, so the rows added afterwards appear only when each
        // tab is pulled; the pull also makes the list visible again.
        FavoriteActivity activity = open();
        FavoritesDatabase db = new FavoritesDatabase(app);
        db.addFavorite("a.png", app);
        db.getWritableDatabase().execSQL("INSERT INTO FAVORITE_LIST(status) VALUES('Good morning')");
        db.getWritableDatabase().execSQL("INSERT INTO FAVORITE_LIST_GIF(image) VALUES('g.gif')");
        for (int i = 0; i < 3; i++) {
            pull(tab(activity, i).findViewById(R.id.swipeRefreshLayout));
            assertEquals(View.VISIBLE, tab(activity, i).findViewById(R.id.recyclerview_favo_status).getVisibility());
            assertEquals(1, rows(activity, i));
        }
    }

    @Test
    public void emptyTabsShowTheMessageInsteadOfTheList() {
        FavoriteActivity activity = open();
        for (int i = 0; i < 3; i++) {
            // isShown is true only when the message and all its parents are visible and attached
            // to a window.
            assertTrue(tab(activity, i).findViewById(R.id.favo_meseg).isShown());
            assertEquals(View.GONE, tab(activity, i).findViewById(R.id.recyclerview_favo_status).getVisibility());
        }
    }
}
