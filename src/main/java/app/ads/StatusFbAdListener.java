/*
 * Facebook banner callback for the status screen. It logs load errors with their message, and
 * successful loads, under StatusActivity's static TAG.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.quavano.goodmorningimages.activitys.StatusActivity;

public class StatusFbAdListener implements AdListener {

    public final StatusActivity activity;

    public StatusFbAdListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(StatusActivity.TAG, "FB onError - " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(StatusActivity.TAG, "FB AdLoaded");
    }

    /**
     * The interface requires click and impression callbacks; both are left empty, so neither event
     * is recorded.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
