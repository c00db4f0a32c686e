/*
 * Receives the result of an AdMob interstitial load for the image slider activity. A loaded ad is
 * handed back to the activity's admobInterstitial field, where it waits to be shown, and a failed
 * load is only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

public class AdMobInterstitialCallback extends InterstitialAdLoadCallback {

    /**
     * The slider activity whose TAG is used for logging and whose admobInterstitial field receives
     * the loaded ad.
     */
    public final FullPageImageSlideActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError iAdError) {
        Log.e(activity.TAG, "AM Inter onAdFailedToLoad - "+iAdError.getMessage());
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stores the loaded ad. On a failed load
        // admobInterstitial keeps its previous value.
        activity.admobInterstitial = interstitialAd;
        Log.e(activity.TAG, "AM Inter onAdLoaded");
    }

    public AdMobInterstitialCallback(FullPageImageSlideActivity activity) {
        super();
        this.activity = activity;
    }
}
