/*
 * Opens StatusActivity with the extras the Wishes tab passes and checks that it lists the statuses
 * under the matching Wishes English or Wishes Hindi node and colours each card from the
 * androidcolors array. A tap must open FullPageStatusActivity with the tapped position and the
 * whole list, and pull-to-refresh must reload. shown collects the adapter's status texts as a set,
 * so checks ignore list order. A refresh against an unreadable database must stop the spinner and
 * keep the rows already shown.
 */
package com.quavano.goodmorningimages.activitys;

import static com.quavano.goodmorningimages.activitys.ImageActivityTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FavoriteItem;

import com.bumptech.glide.Glide;
import com.quavano.goodmorningimages.AppHost;
import com.quavano.goodmorningimages.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    /**
     * Two English statuses and one Hindi status sit under the same Good Morning title, so the
     * Hindi extra alone decides which set appears.
     */
    static final String WISHES = """
            {"Wishes English": {"Good Morning": {"1": {"status": "Rise"}, "2": {"status": "Shine"}}},
             "Wishes Hindi": {"Good Morning": {"1": {"status": "Namaste"}}}}""";

    /** Starts StatusActivity as the Wishes tab does: "title", plus "Hindi" for a Hindi category. */
    private static StatusActivity open(String title, boolean hindi) {
        AppHost.online(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusActivity.class).putExtra("title", title);
        if (hindi) {
            intent.putExtra("Hindi", "Hindi");
        }
        return Robolectric.buildActivity(StatusActivity.class, intent).setup().get();
    }

    private static Set<String> shown(StatusActivity activity) {
        Set<String> texts = new HashSet<>();
        for (FavoriteItem item : activity.adapter.statuses) {
            texts.add(item.status);
        }
        return texts;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void statusesAreListedOnColouredCardsAndATapOpensThePager() throws Exception {
        AppHost.database(WISHES);
        StatusActivity activity = open("Good Morning", false);
        assertEquals("Good Morning", activity.titleView.getText().toString());
        assertEquals(Set.of("Rise", "Shine"), shown(activity));
        assertFalse(activity.refreshLayout.isRefreshing());

        // Row 1 is compared with activity.statuses rather than a fixed text, since no display
        // order is assumed.
        RecyclerView.ViewHolder row = activity.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(activity.statuses.get(1).status, ((TextView) row.itemView.findViewById(R.id.status_text)).getText().toString());
        // The card tint only has to be one of the androidcolors entries; which one is not fixed.
        int tint = ((CardView) row.itemView.findViewById(R.id.cardView)).getBackgroundTintList().getDefaultColor();
        List<Integer> colours = new ArrayList<>();
        for (int colour : activity.getResources().getIntArray(R.array.androidcolors)) {
            colours.add(colour);
        }
        assertTrue(colours.contains(tint));

        row.itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullPageStatusActivity.class.getName(), open.getComponent().getClassName());
        // The pager receives the tapped position and all statuses, so it can page through the full
        // list starting from that item.
        assertEquals(1, open.getIntExtra("position", -1));
        List<FavoriteItem> sent = open.getParcelableArrayListExtra("StatusList");
        assertEquals(2, sent.size());
        assertEquals(activity.statuses.get(1).status, sent.get(1).status);
    }

    @Test
    public void hindiCategoryReadsHindiWishesAndPullToRefreshReloads() throws Exception {
        AppHost.database(WISHES);
        StatusActivity activity = open("Good Morning", true);
        assertEquals(Set.of("Namaste"), shown(activity));

        // The data is replaced before the pull, so the refresh has to read the database again: two
        // Hindi rows replace the single one.
        AppHost.database("""
                {"Wishes Hindi": {"Good Morning": {"1": {"status": "Shubh"}, "2": {"status": "Prabhat"}}}}""");
        pull(activity.refreshLayout);
        AppHost.idle(1);
        assertEquals(Set.of("Shubh", "Prabhat"), shown(activity));
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertFalse(activity.refreshLayout.isRefreshing());

        // With an unreadable database the spinner stays on until the callback runs, then stops,
        // and the two rows from the last good load remain.
        AppHost.database("{");
        pull(activity.refreshLayout);
        assertTrue(activity.refreshLayout.isRefreshing());
        AppHost.idle(1);
        assertFalse(activity.refreshLayout.isRefreshing());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }
}
