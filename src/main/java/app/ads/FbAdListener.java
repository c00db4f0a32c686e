/*
 * Logs Facebook banner events for ImageActivity: load errors with their message and successful
 * loads, both at error level under ImageActivity's TAG, while click and impression callbacks do
 * nothing.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import app.util.StringHelper;
import com.quavano.goodmorningimages.activitys.ImageActivity;

public class FbAdListener implements AdListener {
    public final ImageActivity activity;

    public FbAdListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The message is prefixed with "FB onError - " so these lines can be told apart from the
        // load message in the log.
        Log.e(ImageActivity.TAG, StringHelper.startBuilder("FB onError - ").append(adError.getErrorMessage()).toString());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(ImageActivity.TAG, "FB AdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
