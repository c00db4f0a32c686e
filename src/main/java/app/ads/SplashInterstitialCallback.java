/*
 * Receives the AdMob interstitial load result for the splash screen. A loaded ad is stored in the
 * activity's interstitialAd field, and a failure is only logged, leaving that field as it was.
 * SplashTimerTask reads the field later, so an ad that has not loaded by then is not shown.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.quavano.goodmorningimages.activitys.SplashActivity;

public class SplashInterstitialCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashInterstitialCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError iAdError) {
        Log.e(SplashActivity.TAG, "AM Inter onAdFailedToLoad - "+iAdError.getMessage());
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.e(SplashActivity.TAG, "AM Inter onAdLoaded");
    }
}
