/*
 * Tests the Images page of MainActivity, whose grid shows the sub-category named in the TabImages
 * settings under the category those settings name. images gathers the adapter's image names into a
 * set, so the assertions do not depend on their order. pull calls the layout's refresh listener
 * through reflection, and GifFragmentTest reuses it.
 */
package app.images;

import static app.images.ImagesCategoryFragmentTest.ADS_OFF;
import static app.images.ImagesCategoryFragmentTest.database;
import static app.images.ImagesCategoryFragmentTest.home;
import static app.images.ImagesCategoryFragmentTest.opened;
import static app.images.ImagesCategoryFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ImageListAdapter;
import app.model.ImageItem;

import com.bumptech.glide.Glide;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;
import com.quavano.goodmorningimages.activitys.MainActivity;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Images tab (second page of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class ImagesFragmentTest {

    /**
     * database puts TAB inside the ADS object, so TabImages sits beside the ad entries. Its two
     * values pick the category key "Images Other" and the sub-category "Flowers" under the Images
     * node.
     */
    static final String TAB = ADS_OFF + """
            , "TabImages": {"Category_ImagesDayOther": "Images Other", "SubCategory_DayName_OtherName": "Flowers"}""";

    /** What the layout does when the user pulls it down: it calls its refresh listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is a private field of SwipeRefreshLayout; getDeclaredField throws
        // NoSuchFieldException if the library has no field by that name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static Set<String> images(RecyclerView grid) {
        // A set counts equal names once, so item counts are checked separately with getItemCount.
        Set<String> urls = new HashSet<>();
        for (ImageItem item : ((ImageListAdapter) grid.getAdapter()).images) {
            urls.add(item.image);
        }
        return urls;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void namedSubCategoryFillsTheGridAndATapOpensThePager() throws Exception {
        // "Nature" is a sibling sub-category, and its n.jpg must not appear, because only the
        // named "Flowers" is shown.
        MainActivity home = home(TAB, """
                "Images": {"Images Other": {
                    "Flowers": {"1": {"image": "a.jpg"}, "2": {"image": "b.jpg"}, "3": {"image": "c.jpg"}},
                    "Nature": {"1": {"image": "n.jpg"}}}}""");
        RecyclerView grid = home.findViewById(R.id.recycler_Tab_image);
        assertEquals(Set.of("a.jpg", "b.jpg", "c.jpg"), images(grid));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // The tap at position 1 sends position 1, all three items, and that item's image as
        // img_path.
        tap(grid, 1);
        Intent open = opened(home);
        assertEquals(FullPageImageSlideActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
        List<ImageItem> sent = open.getParcelableArrayListExtra("imageList");
        assertEquals(3, sent.size());
        assertEquals(sent.get(1).image, open.getStringExtra("img_path"));
        assertEquals(((ImageListAdapter) grid.getAdapter()).images.get(1).image, sent.get(1).image);
    }

    @Test
    public void pullToRefreshReloadsAndAFailedReadStopsTheSpinner() throws Exception {
        MainActivity home = home(TAB, """
                "Images": {"Images Other": {"Flowers": {"1": {"image": "a.jpg"}, "2": {"image": "b.jpg"}}}}""");
        RecyclerView grid = home.findViewById(R.id.recycler_Tab_image);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout_Images);
        assertFalse(swipe.isRefreshing());

        database(TAB, """
                "Images": {"Images Other": {"Flowers": {"7": {"image": "new.jpg"}}}}""");
        pull(swipe);
        // The listener itself turns the spinner on, and it stays on until the read finishes during
        // the idle.
        assertTrue(swipe.isRefreshing());
        AppHost.idle(1);
        assertEquals(Set.of("new.jpg"), images(grid));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());

        // A failed read stops the spinner and leaves the grid holding "new.jpg" from the last good
        // read.
        AppHost.database("{");
        pull(swipe);
        AppHost.idle(1);
        assertFalse(swipe.isRefreshing());
        assertEquals(Set.of("new.jpg"), images(grid));
    }
}
