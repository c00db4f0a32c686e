/*
 * Tests the Gifs page of MainActivity. grid reaches the page by moving the pager to index 3 and
 * idling, and gifs reads the adapter's list directly, so taps can be compared with the data that
 * was bound. The tests check the two-column grid and the pager intent. They also check that a
 * pull-to-refresh replaces the list from a rewritten database file and stops the spinner on both
 * success and failure, and that scrolling during a refresh binds no row of the emptied list.
 */
package app.images;

import static app.images.ImagesCategoryFragmentTest.ADS_OFF;
import static app.images.ImagesCategoryFragmentTest.database;
import static app.images.ImagesCategoryFragmentTest.home;
import static app.images.ImagesCategoryFragmentTest.opened;
import static app.images.ImagesCategoryFragmentTest.tap;
import static app.images.ImagesFragmentTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.GifListAdapter;
import app.model.ImageItem;

import com.bumptech.glide.Glide;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;
import com.quavano.goodmorningimages.activitys.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Gifs tab (fourth page of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class GifFragmentTest {

    private static RecyclerView grid(MainActivity home) {
        home.viewPager.setCurrentItem(3);
        AppHost.idle(1);
        return home.findViewById(R.id.recycler_gif);
    }

    /**
     * The cast throws ClassCastException if the grid holds any adapter other than GifListAdapter.
     */
    private static List<ImageItem> gifs(RecyclerView grid) {
        return ((GifListAdapter) grid.getAdapter()).gifs;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void gifsFillTheGridAndATapOpensThePager() throws Exception {
        // Gifs is a JSON object keyed "1" and "2" rather than an array; the assertions compare
        // against the adapter's own list instead of fixed names, so they do not assume the order
        // of the two entries.
        MainActivity home = home(ADS_OFF, """
                "Gifs": {"1": {"image": "1.gif"}, "2": {"image": "2.gif"}}""");
        RecyclerView grid = grid(home);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        tap(grid, 1);
        Intent open = opened(home);
        assertEquals(FullPageGIFSlideActivity.class.getName(), open.getComponent().getClassName());
        // The intent carries the tapped position, that item's path and the whole list, which lets
        // the pager start on item 1 of 2.
        assertEquals(1, open.getIntExtra("position", -1));
        assertEquals(gifs(grid).get(1).image, open.getStringExtra("img_path"));
        List<ImageItem> sent = open.getParcelableArrayListExtra("imageList");
        assertEquals(gifs(grid).get(1).image, sent.get(1).image);
        assertEquals(2, sent.size());
    }

    @Test
    public void pullToRefreshReplacesTheGifsAndAFailedReadStopsTheSpinner() throws Exception {
        MainActivity home = home(ADS_OFF, """
                "Gifs": {"1": {"image": "1.gif"}, "2": {"image": "2.gif"}}""");
        RecyclerView grid = grid(home);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout);

        // The file is rewritten before the pull, and the refresh reads it again, so the single
        // "5.gif" replaces both old items instead of being added to them.
        database(ADS_OFF, """
                "Gifs": {"5": {"image": "5.gif"}}""");
        pull(swipe);
        AppHost.idle(1);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("5.gif", gifs(grid).get(0).image);
        assertFalse(swipe.isRefreshing());

        // After an unparsable file, the failed refresh must still turn the spinner off.
        AppHost.database("{");
        pull(swipe);
        AppHost.idle(1);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void scrollingBeforeTheRefreshedGifsArriveBindsNoRowOfTheEmptiedList() throws Exception {
        // Builds thirty entries, "1" to "30", so that the scroll below has rows to reach.
        StringBuilder gifs = new StringBuilder("\"1\": {\"image\": \"1.gif\"}");
        for (int i = 2; i <= 30; i++) {
            gifs.append(", \"").append(i).append("\": {\"image\": \"").append(i).append(".gif\"}");
        }
        MainActivity home = home(ADS_OFF, "\"Gifs\": {" + gifs + "}");
        RecyclerView grid = grid(home);
        // Until it is measured and laid out, the grid has no size, so RecyclerView would lay out
        // no children and scrollBy would have nothing to scroll.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        // The pull empties the list before the new data comes in, and the scroll happens in that
        // gap; after a second all thirty items are back.
        pull(home.findViewById(R.id.swipeRefreshLayout));
        grid.scrollBy(0, 2000);
        AppHost.idle(1);
        assertEquals(30, grid.getAdapter().getItemCount());
    }
}
