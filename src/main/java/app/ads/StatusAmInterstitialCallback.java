/*
 * Receives the result of an AdMob interstitial load for the status screen. A loaded ad is stored
 * in activity.admobInterstitial, and a failed load is only logged under the activity's tag.
 */
package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

import app.util.StringHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public class StatusAmInterstitialCallback extends InterstitialAdLoadCallback {
    public final FullPageStatusActivity activity;

    public StatusAmInterstitialCallback(final FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        // Failure is only logged with its message; admobInterstitialAd is left unchanged.
        StringHelper.appendAndLog(new StringBuilder("AM Inter onAdFailedToLoad - "), error.getMessage(), activity.tag);
    }

    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        // A later successful load replaces whatever ad this field held.
        activity.admobInterstitial = ad;
        Log.e(activity.tag, "AM Inter onAdLoaded");
    }
}
