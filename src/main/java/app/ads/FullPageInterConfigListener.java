/*
 * Applies an interstitial configuration snapshot to the GIF slide activity and, when conditions
 * allow, starts loading one interstitial. All five values are copied onto the activity before any
 * check, so they are updated even when no ad is requested. Network, on/off flag and network choice
 * then decide the load. One choice uses a Facebook ads interstitial with
 * FullPageGifInterstitialAdListener. The other uses a Google Mobile Ads interstitial with
 * FullPageGifAmInterstitialCallback.
 */
package app.ads;

import android.util.Log;

import app.util.StringHelper;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

public class FullPageInterConfigListener implements ValueEventListener {

    public final FullPageGIFSlideActivity activity;

    public FullPageInterConfigListener(FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot data) {
        // IntersNo is only logged and parsed into showCount; unlike the other four values, it is
        // not kept as text.
        String ad_counts = data.child("IntersNo").getValue().toString();
        // InterAM is kept in admobInterstitialId, the id argument of the load call in the
        // admobFlag branch.
        activity.admobInterstitialId = data.child("InterAM").getValue().toString();
        activity.interstitialFlag = data.child("InterONOFF").getValue().toString();
        activity.adNetwork = data.child("InterAdType").getValue().toString();
        activity.fbInterstitialId = data.child("InterFB").getValue().toString();


        Log.e(activity.tag, "GetInterData - " + ad_counts + " -- " + ad_counts + " -- " + activity.interstitialFlag);

        // Set before the network check, so it updates even when offline or when ads are off.
        // A non-numeric IntersNo keeps the old showCount.
        activity.showCount = StringHelper.parseCount(ad_counts, activity.showCount);
        if (activity.checkInternet()) {
            // Both comparisons call equals on the activity's own flag strings, so the stored
            // values must match them exactly. An InterAdType that matches neither flag requests
            // nothing and logs nothing.
            if (activity.onFlag.equals(activity.interstitialFlag)) {
                Log.e(activity.tag, "Inter is : " + activity.interstitialFlag);
                if (activity.facebookFlag.equals(activity.adNetwork)) {
                    // Each call builds a fresh InterstitialAd and overwrites the activity's field,
                    // so the field refers to the most recent request.
                    activity.interstitialAd = new InterstitialAd(activity, activity.fbInterstitialId);
                    InterstitialAdListener interstitialAdListener = new FullPageGifInterstitialAdListener(activity);
                    activity.interstitialAd.loadAd(
                            activity.interstitialAd.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());
                } else if (activity.admobFlag.equals(activity.adNetwork)) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // The Google Mobile Ads load is static and hands the loaded ad only to the
                    // callback; nothing is stored on the activity here.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.admobInterstitialId, builder.build(), new FullPageGifAmInterstitialCallback(activity));
                }
            } else {
                Log.e(activity.tag, "Ad is off");
            }
        } else {
            Log.e(activity.tag, "Ad is ON but Internet Off");
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
