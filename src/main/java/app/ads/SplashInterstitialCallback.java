package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.SplashActivity;

/**
 * Stores the loaded interstitial in SplashActivity.interstitialAd. SplashTimerTask skips the ad
 * while that field is null.
 */
public class SplashInterstitialCallback extends c.c.b.b.a.a0.b_2 {
    public final SplashActivity activity;

    public SplashInterstitialCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.b.a.m iAdError) {
        // A failed load only logs, so interstitialAd keeps its previous value.
        Log.e(SplashActivity.TAG, "AM Inter onAdFailedToLoad - "+iAdError.b);
    }

    @Override
    public void a(Object o) {
        c.c.b.b.a.a0.a_2 admobInterstitialAd = (c.c.b.b.a.a0.a_2) o;
        activity.interstitialAd = admobInterstitialAd;
        Log.e(SplashActivity.TAG, "AM Inter onAdLoaded");
    }
}
