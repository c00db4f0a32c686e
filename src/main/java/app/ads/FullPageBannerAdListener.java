/*
 * AdMob banner callback for the full-page image slide screen. It logs success or the error message
 * under the activity's TAG and changes nothing else.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

public class FullPageBannerAdListener extends AdListener {

    public final FullPageImageSlideActivity activity;

    public FullPageBannerAdListener(FullPageImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e(activity.TAG, "Banner AM Loaded");
    }

    /**
     * Nothing follows a failure: no retry is made and no other network is tried, so only this log
     * line records it.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e(activity.TAG, "Banner AM onAdFailedToLoad : " + error.getMessage());
    }
}
