/*
 * Listens to a Facebook Audience Network interstitial for the status screen. A loaded ad is stored
 * in activity.fbAd and load errors are logged. Dismissing the shown ad performs a back navigation
 * with a slide transition, and display, click and impression events are ignored.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class StatusInterstitialAdListener implements InterstitialAdListener {
    public final FullPageStatusActivity activity;

    public StatusInterstitialAdListener(final FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        Log.e(activity.tag, "FB Inter FB onDismissed");
        // Going through the back dispatcher runs any back callbacks the activity registered before
        // the default behaviour, and the pending transition is set right after.
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        Log.e(activity.tag, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        Log.d(activity.tag, "FB Interstitial ad is loaded and ready to be displayed!");
        activity.fbAd = ad;
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {

    }
}
