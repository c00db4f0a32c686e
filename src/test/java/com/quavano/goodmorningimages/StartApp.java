/*
 * Starts the app and prints what its first real screen shows, without asserting anything. It polls
 * once a second for the intent SplashActivity starts, builds that activity from the intent, and
 * then writes to standard output the tab titles and up to four titles from each of the two
 * category lists.
 */
package com.quavano.goodmorningimages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quavano.goodmorningimages.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does what Android does when the launcher icon is tapped (content providers, then
 * the launcher activity of MyApplication), lets the splash hand off to the home screen and prints
 * what that shows. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.startProviders();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // The loop stops at the first started intent or after thirty passes; if none comes, next
        // stays null and the next line throws NullPointerException.
        for (int second = 0; second < 30 && next == null; second++) {
            AppHost.idle(1);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The class is resolved from the intent instead of being fixed, so whichever screen the
        // splash chose is the one built, and it receives the same intent with its extras.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(screen, next).setup().get();
        // Five seconds give the home screen's reads and posted work time to run before anything is
        // printed.
        AppHost.idle(5);

        System.out.println("Screen: " + home.getClass().getSimpleName());
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
        }
        print(home, R.id.recycler_cate, "Categories");
        print(home, R.id.recyclerview_day_cate, "Days");
    }

    private static void print(Activity home, int listId, String name) {
        RecyclerView list = home.findViewById(listId);
        // Both measure specs are 0, which is UNSPECIFIED with size 0; the layout call then gives
        // the list its 1080 by 1920 bounds.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder items = new StringBuilder(name + ":");
        // Each row is bound into a new holder made here rather than read from the laid-out
        // children, so rows that are off screen print too; at most four are printed.
        for (int i = 0; i < Math.min(list.getAdapter().getItemCount(), 4); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            // Every title is followed by a comma, so the printed line ends with one; a row without
            // R.id.category_title would throw NullPointerException here.
            items.append(" ").append(((TextView) holder.itemView.findViewById(R.id.category_title)).getText()).append(",");
        }
        System.out.println(items);
    }
}
