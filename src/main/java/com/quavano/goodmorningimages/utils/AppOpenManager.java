/*
 * Shows an app-open ad when the whole app comes to the foreground, using the activity most
 * recently started or resumed. The constructor registers for the per-activity callbacks, which
 * keep currentActivity up to date, and for the process lifecycle, whose ON_START reaches onStart.
 * onStart shows the cached ad when one is loaded, fresh and not already showing. Otherwise it
 * calls loadAd so that an ad is ready for a later start. The ad unit id is read from the
 * application object each time a load starts.
 */
package com.quavano.goodmorningimages.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import app.helper.AppOpenAdCallback;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    /**
     * appOpenAd and loadTime are set together when a load succeeds, and isAdAvailable uses both to
     * judge freshness.
     */
    public long loadTime = 0;
    /**
     * Static, so it is shared by all instances; onStart reads it, but nothing in this class sets
     * it.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Returning early keeps a fresh loaded ad instead of replacing it with a new request.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();

                Log.d(LOG_TAG, "App-Open Ad Loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure only a log is written, appOpenAd keeps its previous value, and a
                // later onStart without a usable ad calls loadAd again.
                Log.e("AppOpen", "onAdFailedToLoad = " + loadAdError.getMessage());
            }
        };
        MyApplication context = this.application;
        // The id is read from the application at each load, so a later change to appOpenAdUnitId
        // applies to the next load.
        String adUnitId = context.appOpenAdUnitId;
            // portrait orientation
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        Log.e("AppOpen", "appOpenId = " + application.appOpenAdUnitId);
    }

    public boolean isAdAvailable() {
        // a loaded ad is used for at most four hours
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // When isShowingAd is true the else branch runs, but loadAd returns at once if the current
        // ad is still fresh, so no second request is made.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            // The callback is given this manager and is set before show so that it receives the
            // full-screen events.
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
            appOpenAd.setFullScreenContentCallback(appOpenAdCallback);
            Activity activity = this.currentActivity;
            appOpenAd.show(activity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            loadAd();
        }
        Log.d(LOG_TAG, "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so the one in front is known when the
        // process ON_START arrives.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even when another activity is current, so a
        // destroyed activity is not kept.
        currentActivity = null;
    }
}
