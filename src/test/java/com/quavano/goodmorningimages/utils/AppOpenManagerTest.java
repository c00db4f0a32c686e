/*
 * Checks that MyApplication's AppOpenManager loads an app-open ad when the process comes to the
 * foreground. On a later return to the foreground it must track the current activity and end up
 * holding a different ad. The database is seeded in BeforeClass so the application's onCreate
 * reads the AppOpen node with InterONOFF ON. The test moves ProcessLifecycleOwner's lifecycle by
 * hand, and the background and foreground events have to come in the order shown.
 */
package com.quavano.goodmorningimages.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.quavano.goodmorningimages.AppHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /** Runs before Robolectric creates MyApplication, so onCreate reads this database. */
    @BeforeClass
    public static void database() throws Exception {
        AppHost.database("""
                {"ADS": {"MobAppId": {"AppId": "app-id-7"},
                         "AppOpen": {"AppOpenId": "open-7", "InterONOFF": "ON"}}}
                """);
    }

    @AfterClass
    public static void defaultDatabase() {
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void foregroundLoadsAnAdThenShowsItOnTheCurrentActivity() {
        // The process lifecycle is a JVM-wide singleton whose activity counters earlier tests may
        // have left behind, so the test moves it between background and foreground itself.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppHost.idle(1);
        AppOpenManager manager = app.appOpenManager;
        assertNotNull(manager);
        // A live activity is built so the manager has a current activity to record.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The load is asynchronous: there is no ad right after the foreground event, only after
        // idling.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertNull(manager.appOpenAd);
        AppHost.idle(1);
        AppOpenAd held = manager.appOpenAd;
        assertNotNull(held);

        // A second trip through background and foreground with an ad already held: the current
        // activity is the one built above, and after idling no ad is flagged as showing and a
        // different instance is held.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertSame(activity, manager.currentActivity);
        AppHost.idle(1);
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(held, manager.appOpenAd);
    }
}
