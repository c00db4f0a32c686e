/*
 * AdMob banner callback for the image screen. It only logs success, or the failure message, under
 * ImageActivity's static TAG.
 */
package app.ads;

import android.util.Log;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quavano.goodmorningimages.activitys.ImageActivity;

public class ImageBannerAdListener extends AdListener {

    public final ImageActivity activity;

    public ImageBannerAdListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e(ImageActivity.TAG, "Banner AM Loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Nothing follows a failure: no retry is made and no other network is tried.
        Log.e(ImageActivity.TAG, "Banner AM onAdFailedToLoad : " + error.getMessage());
    }
}
