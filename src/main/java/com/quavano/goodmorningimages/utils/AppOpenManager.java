package com.quavano.goodmorningimages.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import b.p.f;
import b.p.i;
import b.p.r;
import b.p.s;
import b.x.t;

import c.c.b.b.a.m;
import c.c.b.b.a.u.a_2;
import c.c.b.b.g.b_2;
import c.c.b.b.i.a.dr;
import c.c.b.b.i.a.gu;
import c.c.b.b.i.a.hu;
import c.c.b.b.i.a.kl;
import c.c.b.b.i.a.kr;
import c.c.b.b.i.a.ll;
import c.c.b.b.i.a.ns;
import c.c.b.b.i.a.qr;
import c.c.b.b.i.a.r60;
import c.c.b.b.i.a.sr;
import c.c.b.b.i.a.wq;
import c.c.b.b.i.a.xq;
import c.c.b.b.a.z.b.h1;
import app.helper.AppOpenAdCallback;

import java.util.Date;

/**
 * Keeps at most one app-open ad loaded and shows it in onStart. The lifecycle callbacks record
 * which activity to show it on.
 */
public class AppOpenManager implements i, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    public long loadTime = 0;
    /**
     * onStart shows an ad only while this is false, and nothing in this class sets it.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        s.t.a().a(this);
    }

    /**
     * A fresh ad is kept, so repeated calls do not start duplicate loads. An expired ad is
     * replaced.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new a_2.a_3() {
            @Override
            public void a(Object ad) {
                appOpenAd = (a_2) ad;
                // The load time feeds the age check in isAdAvailable.
                loadTime = (new Date()).getTime();

                Log.d(LOG_TAG, "App-Open Ad Loaded");
            }

            @Override
            public void a(m loadAdError) {
                // A failed load leaves appOpenAd unchanged, and the next onStart tries again.
                Log.e("AppOpen", "onAdFailedToLoad = " + loadAdError.b);
            }
        };
        gu suggestConfiguration = new gu();
        suggestConfiguration.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        hu request = new hu(suggestConfiguration);
        MyApplication context = this.application;
        // appOpenAdUnitId must already be set when loadAd runs.
        String adUnitId = context.appOpenAdUnitId;
        a_2.a_3 callback = this.loadCallback;
        t.a((Object) context, (Object) "Context cannot be null.");
        t.a((Object) adUnitId, (Object) "adUnitId cannot be null.");
        r60 adapterCreator = new r60();
        wq requestParcelFactory = wq.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            xq adSize = xq.a();
            qr clientApi = sr.f.b;
            ns adLoader = (ns) new kr(clientApi, context, adSize, adUnitId, adapterCreator).a(context, false);
            // portrait orientation
            dr orientation = new dr(1);
            // With a null loader nothing is requested and neither callback fires.
            if (adLoader != null) {
                adLoader.a(orientation);
                adLoader.a(new kl(callback, adUnitId));
                adLoader.b(requestParcelFactory.a(context, request));
            }
        } catch (RemoteException e) {
            h1.e("#007 Could not call remote method.", e);
        }
        Log.e("AppOpen", "appOpenId = " + application.appOpenAdUnitId);
    }

    /**
     * The limit works out as 4 h × 3,600,000 ms = 14,400,000 ms. Before the first load, appOpenAd
     * is null, so this gives false.
     */
    public boolean isAdAvailable() {
        // a loaded ad is used for at most four hours
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @r(f.a_2.ON_START)
    public void onStart() {
        // When no ad is ready, a load starts instead, so the first foreground shows nothing and
        // later ones can show the ad.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            // The callback is attached before the show call so that it is in place for the ad's
            // events.
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
            ll shownAd = (ll) appOpenAd;
            shownAd.b.l = appOpenAdCallback;
            // This is the last started or resumed activity, and it may be null after any activity
            // is destroyed.
            Activity activity = this.currentActivity;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                shownAd.a.a(new b_2(activity), shownAd.b);
            } catch (RemoteException e) {
                h1.e("#007 Could not call remote method.", e);
            }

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
        // Any destroyed activity clears this, even when a different activity is current.
        currentActivity = null;
    }
}
