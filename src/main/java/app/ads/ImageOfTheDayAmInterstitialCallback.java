/*
 * Receives the result of an AdMob interstitial load started for the image-of-the-day screen. A
 * loaded ad goes into activity.interstitialAd, and a failure is logged under the activity's static
 * TAG.
 */
package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.ImageOfTheDayActivity;

import app.util.StringHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public class ImageOfTheDayAmInterstitialCallback extends InterstitialAdLoadCallback {
    public final ImageOfTheDayActivity activity;

    public ImageOfTheDayAmInterstitialCallback(final ImageOfTheDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        // Failure is only logged with its message; activity.interstitialAd is left unchanged.
        StringHelper.appendAndLog(new StringBuilder("AM Inter onAdFailedToLoad - "), error.getMessage(), ImageOfTheDayActivity.TAG);
    }

    @Override
    public void onAdLoaded(final InterstitialAd interstitialAd) {
        // A later successful load replaces the ad stored by an earlier one.
        activity.interstitialAd = interstitialAd;
        Log.e(ImageOfTheDayActivity.TAG, "AM Inter onAdLoaded");
    }
}
