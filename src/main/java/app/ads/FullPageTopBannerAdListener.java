/*
 * AdMob callback for the top banner of the full-page image slide screen. It only logs success or
 * the failure message under the activity's TAG.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

public class FullPageTopBannerAdListener extends AdListener {

    public final FullPageImageSlideActivity activity;

    public FullPageTopBannerAdListener(FullPageImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The "Top" prefix separates these logs from those of FullPageBannerAdListener, which
        // serves the same screen.
        Log.e(activity.TAG, "Top Banner AM Loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e(activity.TAG, "Top Banner AM onAdFailedToLoad : " + error.getMessage());
    }
}
