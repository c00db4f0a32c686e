/*
 * Checks what MyApplication.onCreate sets up from the database: disk persistence for
 * FirebaseDatabase, Audience Network initialisation, the AdMob app id, the app-open ad unit id and
 * an AppOpenManager. The database is seeded before each application is created, first in
 * BeforeClass and again after every test, so each test starts with InterONOFF ON. The second test
 * checks that a lowercase on, though stored, creates no manager.
 */
package com.quavano.goodmorningimages.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import app.helper.AppOpenConfigListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.database.FirebaseDatabase;
import com.quavano.goodmorningimages.AppHost;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private static final String APP = """
            {"ADS": {"MobAppId": {"AppId": "app-id-7"},
                     "AppOpen": {"AppOpenId": "open-7", "InterONOFF": "%s"}}}
            """;

    /** Runs before Robolectric creates each test's MyApplication, so onCreate reads this database. */
    @BeforeClass
    public static void database() throws Exception {
        AppHost.database(APP.formatted("ON"));
        // Persistence is switched off here so that the later assertion that it is on shows
        // onCreate enabled it.
        FirebaseDatabase.getInstance().setPersistenceEnabled(false);
    }

    @After
    public void nextTestsDatabase() throws Exception {
        // Reseeds with ON after each test because every test gets a new MyApplication whose
        // onCreate reads the database.
        database();
    }

    @AfterClass
    public static void defaultDatabase() {
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void onCreateSetsUpDatabaseAdsAndAppOpenManager() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppHost.idle(1);
        // The persistenceEnabled field is read through reflection with access forced, since the
        // assertion needs its actual value.
        Field persistence = FirebaseDatabase.class.getDeclaredField("persistenceEnabled");
        persistence.setAccessible(true);
        assertTrue(persistence.getBoolean(FirebaseDatabase.getInstance()));
        assertTrue(AudienceNetworkAds.isInitialized(app));
        assertEquals("app-id-7", app.adMobAppId);
        assertEquals("open-7", app.appOpenAdUnitId);
        assertNotNull(app.appOpenManager);
    }

    @Test
    public void appOpenManagerOnlyWhenInterOnOffIsExactlyOn() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppHost.idle(1);
        // Clears the manager first, so a non-null value afterwards could only come from the
        // listener attached below.
        app.appOpenManager = null;
        // the AppOpen node as MyApplication.onCreate listens to it, now with "on"
        AppHost.database(APP.formatted("on"));
        FirebaseDatabase.getInstance().getReference("ADS").child("AppOpen").addValueEventListener(new AppOpenConfigListener(app));
        AppHost.idle(1);
        // The lowercase value is stored as it is, yet no manager is created, so the check is
        // case-sensitive.
        assertEquals("on", app.appOpenOnOff);
        assertNull(app.appOpenManager);
    }
}
