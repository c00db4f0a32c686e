/*
 * Robolectric tests for ImageActivity, the grid opened from a category with a "title" extra and,
 * for a day tile, a "Day" extra. With "Day", images come from the array under "Images Day";
 * without it, from the keyed objects under "Images Other". Pull-to-refresh is driven through the
 * layout's private listener. A refresh must reload the new data, or keep the old items when the
 * data cannot be parsed, and clear the spinner either way. The gift button must show the custom ad
 * dialog, whose button opens its link.
 */
package com.quavano.goodmorningimages.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.ImageItem;

import com.bumptech.glide.Glide;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    /**
     * A JSON fragment without outer braces, so each test can join it with other sections. "Images
     * Day" is a list per day and "Images Other" is an object keyed per item.
     */
    static final String IMAGES = """
            "Images": {"Images Day": {"Monday": [{"image": "m0.jpg"}, {"image": "m1.jpg"}]},
                       "Images Other": {"Monday": {"1": {"image": "other.jpg"}}}}""";

    /** Starts ImageActivity as the Category tab does: "title", plus "Day" for a day tile. */
    private static ImageActivity open(String title, boolean day) {
        // Every open marks the device online, so each screen is built in the online state.
        AppHost.online(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("title", title);
        if (day) {
            intent.putExtra("Day", "Day");
        }
        return Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
    }

    /** What the layout does when the user pulls it down: it calls its refresh listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is private in SwipeRefreshLayout, so it is read by reflection and called as a
        // pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Collects into a set, so the assertions ignore the order the items load in.
     */
    private static Set<String> shown(ImageActivity activity) {
        Set<String> urls = new HashSet<>();
        for (ImageItem item : activity.adapter.images) {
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
    public void dayCategoryFillsTheGridShowsTheBannerAndBackLeaves() throws Exception {
        AppHost.database("""
                {"ADS": {"StatusImgFavoBanner": {"BannerONOFF": "ON", "AdType": "ADMB", "BannerAM": "am-banner"}},
                """ + IMAGES + "}");
        ImageActivity activity = open("Monday", true);
        assertEquals("Monday", ((TextView) activity.findViewById(R.id.textView_title)).getText().toString());
        assertEquals(Set.of("m0.jpg", "m1.jpg"), shown(activity));
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // The grid is two columns wide.
        assertEquals(2, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        assertFalse(activity.swipeRefresh.isRefreshing());
        // With StatusImgFavoBanner on, the banner container must be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container).getVisibility());

        activity.findViewById(R.id.imageView_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutDayTheOtherImagesLoadAndPullToRefreshReloads() throws Exception {
        AppHost.database("{" + IMAGES + "}");
        ImageActivity activity = open("Monday", false);
        assertEquals(Set.of("other.jpg"), shown(activity));

        // Replaces the data before the pull, so the reload must show a.jpg and b.jpg in place of
        // other.jpg.
        AppHost.database("""
                {"Images": {"Images Other": {"Monday": {"1": {"image": "a.jpg"}, "2": {"image": "b.jpg"}}}}}""");
        pull(activity.swipeRefresh);
        // The spinner stays on until the load completes on idle.
        assertTrue(activity.swipeRefresh.isRefreshing());
        AppHost.idle(1);
        assertEquals(Set.of("a.jpg", "b.jpg"), shown(activity));
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertFalse(activity.swipeRefresh.isRefreshing());

        // A lone "{" cannot be parsed; after the pull the spinner must still clear and the two
        // earlier items must remain.
        AppHost.database("{");
        pull(activity.swipeRefresh);
        AppHost.idle(1);
        assertFalse(activity.swipeRefresh.isRefreshing());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void giftOpensTheCustomAdDialogWhoseButtonOpensItsLink() throws Exception {
        AppHost.database("""
                {"CustomAdDialog": {"Title": "Try me", "Desc": "An app", "ImageUrl": "ad.png",
                                    "BtnText": "Install", "UrlLink": "https://example.com/app"}}""");
        ImageActivity activity = open("Monday", false);
        activity.findViewById(R.id.imageView_gift).performClick();
        // The gift click must create and show adDialog itself, not some other dialog.
        assertSame(activity.adDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.adDialog.isShowing());
        assertEquals("Try me", ((TextView) activity.adDialog.findViewById(R.id.textView_ad_title)).getText().toString());
        assertEquals("Install", ((TextView) activity.adDialog.findViewById(R.id.textView_ad_btn)).getText().toString());

        activity.adDialog.findViewById(R.id.cardView_btn).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The dialog button opens UrlLink with ACTION_VIEW.
        assertEquals("https://example.com/app", link.getDataString());
    }
}
