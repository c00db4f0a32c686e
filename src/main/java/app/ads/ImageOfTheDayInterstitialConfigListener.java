/*
 * Applies interstitial settings from a Firebase Realtime Database snapshot to the image-of-the-day
 * screen. The AdMob unit id, on/off value and show count are copied into activity fields first. An
 * AdMob interstitial load then starts only when the activity is online and the on/off value
 * matches its on flag.
 */
package app.ads;

import android.util.Log;

import app.util.StringHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quavano.goodmorningimages.activitys.ImageOfTheDayActivity;

public class ImageOfTheDayInterstitialConfigListener implements ValueEventListener {
    public final ImageOfTheDayActivity activity;

    public ImageOfTheDayInterstitialConfigListener(final ImageOfTheDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(final DataSnapshot mFirebaseRemoteConfig) {
        final String numbersOfInt = StringHelper.getConfigValue(mFirebaseRemoteConfig, "IntersNo");
        // These fields are overwritten on every data change, before any connectivity check.
        activity.interAdId = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterAdID");
        activity.adsType = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterONOFF");
        StringHelper.appendAndLog(new StringBuilder().append("GetInterData - ").append(numbersOfInt).append(" -- ").append(activity.interAdId).append(" -- "), activity.adsType, ImageOfTheDayActivity.TAG);
        // A missing or non-numeric IntersNo keeps the old value. Otherwise numberShow
        // is updated even when offline or with ads off.
        activity.numberShow = StringHelper.parseCount(numbersOfInt, activity.numberShow);

        if (activity.isOnline()) {
            final String adsType = activity.adsType;
            final String adUnitId = activity.interAdId;
            // This screen reads no ad type key, so when switched on it always loads through AdMob.
            if (activity.onFlag.equals(adsType)) {
                Log.e(ImageOfTheDayActivity.TAG, "Inter is : " + adsType);
                final AdRequest.Builder requestBuilder = new AdRequest.Builder();
                InterstitialAd.load(activity, adUnitId, requestBuilder.build(), new ImageOfTheDayAmInterstitialCallback(activity));
            } else {
                Log.e(ImageOfTheDayActivity.TAG, "Ad is off");
            }
        } else {
            // This message is logged whenever the device is offline, whatever InterONOFF holds.
            Log.e(ImageOfTheDayActivity.TAG, "Ad is ON but Internet Off");
        }
    }

    /**
     * A cancelled read leaves the previous fields untouched and loads nothing.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
