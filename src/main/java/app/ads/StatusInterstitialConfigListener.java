/*
 * Applies interstitial settings from a Firebase Realtime Database snapshot to the status screen.
 * The show count, on/off value, ad type and both unit ids are copied into activity fields. Then,
 * when online and switched on, the ad type chooses a Facebook Audience Network or an AdMob
 * interstitial load. The Facebook path reports through StatusInterstitialAdListener and the AdMob
 * path through StatusAmInterstitialCallback.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

import app.util.StringHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class StatusInterstitialConfigListener implements ValueEventListener {
    public final FullPageStatusActivity activity;

    public StatusInterstitialConfigListener(final FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(final DataSnapshot mFirebaseRemoteConfig) {
        final String numbersOfInt = StringHelper.getConfigValue(mFirebaseRemoteConfig, "IntersNo");
        // All four fields are overwritten on every data change, before connectivity or the on/off
        // value is checked.
        activity.interAmId = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterAM");
        activity.interOnOff = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterONOFF");
        activity.adProvider = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterAdType");
        activity.interFbId = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterFB");
        StringHelper.appendAndLog(new StringBuilder().append("GetInterData - ").append(numbersOfInt).append(" -- ").append(numbersOfInt).append(" -- "), activity.interOnOff, activity.tag);
        // A missing or non-numeric IntersNo keeps the old numberShow, which is updated even when
        // offline or with ads off.
        activity.numberShow = StringHelper.parseCount(numbersOfInt, activity.numberShow);

        if (activity.checkInternet()) {
            final String interOnOff = activity.interOnOff;
            final String interAmId = activity.interAmId;
            final String interAdType = activity.adProvider;
            final String interFbId = activity.interFbId;
            if (activity.onFlag.equals(interOnOff)) {
                Log.e(activity.tag, "Inter is : " + interOnOff);
                // An InterAdType that matches neither the Facebook flag nor the AdMob flag loads
                // nothing and logs nothing beyond the line above.
                if (activity.facebookFlag.equals(interAdType)) {
                    // The Facebook ad object is kept in activity.interstitialAd as soon as it is
                    // created, while the listener fills activity.fbAd only once loading succeeds.
                    activity.interstitialAd = new InterstitialAd(activity, interFbId);
                    final StatusInterstitialAdListener listener = new StatusInterstitialAdListener(activity);
                    final InterstitialAd interstitialAd = activity.interstitialAd;
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                } else if (activity.admobFlag.equals(interAdType)) {
                    final AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    // The AdMob ad is not kept here, because the callback stores it in
                    // activity.admobInterstitial after it loads.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, interAmId, requestBuilder.build(), new StatusAmInterstitialCallback(activity));
                }
            } else {
                Log.e(activity.tag, "Ad is off");
            }
        } else {
            Log.e(activity.tag, "Ad is ON but Internet Off");
        }
    }

    /**
     * A cancelled read leaves the earlier fields unchanged and starts no load.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
