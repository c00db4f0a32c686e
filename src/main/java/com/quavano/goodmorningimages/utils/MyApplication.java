/*
 * Sets up the app process: analytics, offline database persistence, the two ad SDKs with their
 * test devices, and the listeners that supply the ad configuration. The database listeners for the
 * app id and the app-open settings receive this application object and stay attached.
 * appOpenManager, appOpenAdUnitId, appOpenOnOff and adMobAppId are not assigned in this class. At
 * the end a preferences file is opened and a counter is put into its editor.
 */
package com.quavano.goodmorningimages.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import app.helper.AudienceInitListener;
import app.helper.AppIdListener;
import app.helper.AppOpenConfigListener;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("Registered")
public class MyApplication extends Application {

    public static String TAG = MyApplication.class.getSimpleName();
    public AppOpenManager appOpenManager;
    public String appOpenAdUnitId, appOpenOnOff, adMobAppId;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String prefsName = "ADSMAINADMB";
    public String countKey = "MAINCOUNT";

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Persistence must be enabled before any other use of the database instance, so it comes
        // before the listeners below; the client then caches data on disk and serves it while
        // offline.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        // Read the ad ids from the database

        FirebaseDatabase.getInstance().getReference("ADS").child("MobAppId").addValueEventListener(new AppIdListener(this));

        // The check keeps the Audience Network SDK from being initialized a second time if it is
        // already set up.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds
                    .buildInitSettings(this)
                    .withInitListener(new AudienceInitListener())
                    .initialize();
        }

        // Devices listed here receive test ads from Audience Network instead of live ones.
        AdSettings.addTestDevice("e7346b8b-5e8d-467b-8f2c-88b3e7af3ab2");
        AdSettings.addTestDevice("cee09096-eecc-40a5-8ad6-7ac6de42f62e");
        AdSettings.addTestDevice("6bcbf76a-64de-43e0-8821-c07157d9dbcf");
        AdSettings.addTestDevice("c94fd4e1-eb16-4263-b289-a4ff83394e28");
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        // Both calls set the same setting, so the callback mode from this second call is the one
        // in effect.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);

        OnInitializationCompleteListener initializationStatusCallback = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        // The completion callback is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(this, initializationStatusCallback);

        List<String> testDeviceIds = Arrays.asList("B7FEF59218DD1F8DDE89C77B66B72B57", "7F796626B459E6549FAF28D14670728E");
        ArrayList<String> testDeviceIdList = new ArrayList<>();
        testDeviceIdList.clear();
        if (testDeviceIds != null) {
            testDeviceIdList.addAll(testDeviceIds);
        }
        // The app-open request's test device, which SDK 20 takes only through this configuration.
        testDeviceIdList.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // The list holds the two ids above plus the app-open one, three in all, and it applies to
        // every AdMob request made after setRequestConfiguration.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIdList).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // This listener is attached after MobileAds is configured and also stays attached for
        // later changes.
        FirebaseDatabase.getInstance().getReference("ADS").child("AppOpen").addValueEventListener(new AppOpenConfigListener(this));

        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Opens the file named by prefsName and puts 1 under countKey in its editor.
        prefsEditor.putInt(countKey, 1);

    }

}
