package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

/**
 * Facebook callback for the top banner of the full-page image slide screen. It logs load errors
 * with their message, and successful loads, under the activity's TAG.
 */
public class FullPageTopFbAdListener implements AdListener {

    public final FullPageImageSlideActivity activity;

    public FullPageTopFbAdListener(FullPageImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The "Top" prefix separates these logs from those of FullPageFbAdListener on the same
        // screen.
        Log.e(activity.TAG, "Top FB onError - " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(activity.TAG, "Top FB AdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
