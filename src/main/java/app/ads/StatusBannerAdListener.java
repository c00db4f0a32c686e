/*
 * AdMob banner callback for the status screen. It only logs success, or the failure message, under
 * StatusActivity's static TAG.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quavano.goodmorningimages.activitys.StatusActivity;

public class StatusBannerAdListener extends AdListener {

    public final StatusActivity activity;

    public StatusBannerAdListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e(StatusActivity.TAG, "Banner AM Loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Nothing follows a failure: no retry is made and no other network is tried.
        Log.e(StatusActivity.TAG, "Banner AM onAdFailedToLoad : " + error.getMessage());
    }
}
