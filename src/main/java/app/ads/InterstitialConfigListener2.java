/*
 * Applies the interstitial settings from a Firebase snapshot to the image slider activity and
 * starts loading one interstitial. It stores both networks' IDs, the on/off flag, the network type
 * and the show count on the activity. Then, if the device is online and ads are enabled, it loads
 * either an Audience Network ad with FbInterstitialCallback or an AdMob ad with
 * AdMobInterstitialCallback. Those callbacks put the loaded ad back on the activity, where the
 * show logic picks it up.
 */
package app.ads;

import android.util.Log;

import app.util.StringHelper;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

public class InterstitialConfigListener2 implements ValueEventListener {
    public final FullPageImageSlideActivity activity;
    public InterstitialConfigListener2(FullPageImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        String noOfCount = snapshot.child("IntersNo").getValue(String.class);
        // These fields are assigned before the network check, so even an offline device keeps the
        // latest IDs, flag and type.
        activity.admobInterId = snapshot.child("InterAM").getValue(String.class);
        activity.fullBackInterState = snapshot.child("InterONOFF").getValue(String.class);
        activity.adType = snapshot.child("InterAdType").getValue(String.class);
        activity.facebookInterId = snapshot.child("InterFB").getValue(String.class);


        Log.e(activity.TAG, "GetInterData - " + noOfCount + " -- " + noOfCount + " -- " +activity.fullBackInterState);

        // A missing or non-numeric IntersNo keeps the old showCount.
        activity.showCount = StringHelper.parseCount(noOfCount, activity.showCount);
        if (activity.isNetworkAvailable()) {
            // A null or different InterONOFF counts as off.
            if (activity.onValue.equals(activity.fullBackInterState)) {

                Log.e(activity.TAG, "Inter is : " + activity.fullBackInterState);
                // An InterAdType that matches neither type loads nothing and logs nothing.
                if (activity.facebookType.equals(activity.adType)) {
                    // A new ad object replaces the earlier one each time the snapshot changes.
                    activity.interstitialAd = new InterstitialAd(activity, activity.facebookInterId);
                    //FB load Callback
                    com.facebook.ads.InterstitialAdListener interstitialAdListener = new FbInterstitialCallback(activity);
                    activity.interstitialAd.loadAd(activity.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                } else if (activity.admobType.equals(activity.adType)) {
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    // admobInterId, read from InterAM, goes in here; AdMobInterstitialCallback
                    // stores the result in admobInterstitial.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.admobInterId, adRequestBuilder.build(), new AdMobInterstitialCallback(activity));
                }
            } else {
                Log.e(activity.TAG, "Ad is off");
            }
        }else{
            Log.e(activity.TAG, "Ad is ON but Internet Off");
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
