/*
 * Receives the result of an AdMob interstitial load for the GIF slide screen. A loaded ad is
 * handed to the activity's admobInterstitialAd field, and a failed load is logged under the
 * activity's tag.
 */
package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

import app.util.StringHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public class FullPageGifAmInterstitialCallback extends InterstitialAdLoadCallback {
    public final FullPageGIFSlideActivity activity;

    public FullPageGifAmInterstitialCallback(final FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        // Failure is only logged with its message; admobInterstitialAd is left unchanged.
        StringHelper.appendAndLog(new StringBuilder("AM Inter onAdFailedToLoad - "), error.getMessage(), activity.tag);
    }

    @Override
    public void onAdLoaded(final InterstitialAd interstitialAd) {
        // Each successful load replaces whatever ad this field held before.
        activity.admobInterstitialAd = interstitialAd;
        Log.e(activity.tag, "AM Inter onAdLoaded");
    }
}
