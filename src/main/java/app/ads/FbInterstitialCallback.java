/*
 * Audience Network interstitial listener for the image slider activity. A successful load stores
 * the ad on the activity and a load error is only logged. On dismissal it runs the same close
 * handling as the AdMob path, then applies the slide-back animation.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

public class FbInterstitialCallback implements InterstitialAdListener {
    public final FullPageImageSlideActivity activity;

    public FbInterstitialCallback(FullPageImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(activity.TAG,"FB Inter FB onDismissed");
        // Calling the activity's closeCallback makes a dismissed Audience Network ad end the same
        // way as an AdMob one.
        activity.closeCallback.onAdDismissedFullScreenContent();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(activity.TAG, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(activity.TAG, "FB Interstitial ad is loaded and ready to be displayed!");
        // After an error this field keeps whatever ad it held before.
        activity.ad = ad;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
