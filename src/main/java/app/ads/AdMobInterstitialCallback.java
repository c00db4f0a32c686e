package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

/**
 * Receives the interstitial load result for FullPageImageSlideActivity.
 */
public class AdMobInterstitialCallback extends c.c.b.b.a.a0.b_2 {

    public final FullPageImageSlideActivity activity;

    @Override
    public void a(c.c.b.b.a.m iAdError) {
        Log.e(activity.TAG, "AM Inter onAdFailedToLoad - "+iAdError.b);
    }

    @Override
    public void a(Object o) {
        // The cast assumes the loaded object is a c.c.b.b.a.a0.a_2. On a failed load
        // admobInterstitial keeps its previous value.
        c.c.b.b.a.a0.a_2 admobInterstitialAd = (c.c.b.b.a.a0.a_2) o;
        activity.admobInterstitial = admobInterstitialAd;
        Log.e(activity.TAG, "AM Inter onAdLoaded");
    }

    public AdMobInterstitialCallback(FullPageImageSlideActivity activity) {
        super();
        this.activity = activity;
    }
}
