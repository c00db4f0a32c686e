/*
 * AdMob banner callback for the full-page status screen. It logs success or the failure message
 * under that activity's TAG and changes nothing else.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class FullPageStatusBannerAdListener extends AdListener {

    public final FullPageStatusActivity activity;

    public FullPageStatusBannerAdListener(FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e(activity.TAG, "Banner AM Loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Nothing follows a failure: no retry is made and no other network is tried.
        Log.e(activity.TAG, "Banner AM onAdFailedToLoad : " + error.getMessage());
    }
}
