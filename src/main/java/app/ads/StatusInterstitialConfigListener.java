package app.ads;

import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

import c.a.a.a.StringHelper;
import c.c.d.p.b_2;
import c.c.d.p.c_2;
import c.c.d.p.s;

/**
 * Loads the interstitial settings for the status screen and requests one ad from the network that
 * InterAdType names.
 */
public class StatusInterstitialConfigListener implements s {
    public final FullPageStatusActivity activity;

    public StatusInterstitialConfigListener(final FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final b_2 mFirebaseRemoteConfig) {
        final String numbersOfInt = StringHelper.getConfigValue(mFirebaseRemoteConfig, "IntersNo");
        activity.interAmId = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterAM");
        activity.interOnOff = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterONOFF");
        activity.interAdType = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterAdType");
        activity.interFbId = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterFB");
        StringHelper.appendAndLog(new StringBuilder().append("GetInterData - ").append(numbersOfInt).append(" -- ").append(numbersOfInt).append(" -- "), activity.interOnOff, activity.tag);
        // A non-numeric IntersNo throws here, before any load. numberShow is updated even when
        // offline or with ads off.
        activity.numberShow = Integer.parseInt(numbersOfInt);

        if (activity.checkInternet()) {
            final String interOnOff = activity.interOnOff;
            final String interAmId = activity.interAmId;
            final String interAdType = activity.interAdType;
            final String interFbId = activity.interFbId;
            // onFlag is the receiver, so a missing InterONOFF value reads as off.
            if (activity.onFlag.equals(interOnOff)) {
                Log.e(activity.tag, "Inter is : " + interOnOff);
                if (activity.facebookFlag.equals(interAdType)) {
                    // Each config delivery creates a new InterstitialAd and replaces the one the
                    // activity holds.
                    activity.fbInterstitialAd = new InterstitialAd(activity, interFbId);
                    final StatusInterstitialAdListener listener = new StatusInterstitialAdListener(activity);
                    final InterstitialAd interstitialAd = activity.fbInterstitialAd;
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                } else if (activity.admobFlag.equals(interAdType)) {
                    final c.c.b.b.a.f.a_2 requestBuilder = new c.c.b.b.a.f.a_2();
                    c.c.b.b.a.a0.a_2.a(activity, interAmId, new c.c.b.b.a.f(requestBuilder), new StatusAmInterstitialCallback(activity));
                }
            } else {
                Log.e(activity.tag, "Ad is off");
            }
        } else {
            Log.e(activity.tag, "Ad is ON but Internet Off");
        }
    }

    /**
     * Errors are ignored and the activity keeps its earlier values.
     */
    @Override
    public void a(c_2 databaseError) {
    }
}
