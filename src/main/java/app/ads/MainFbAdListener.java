/*
 * Logs events of a Facebook Audience Network banner on the main screen under MainActivity's static
 * TAG, covering load errors with their message and successful loads. Clicks and impressions are
 * ignored, and no callback reads the stored activity.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.quavano.goodmorningimages.activitys.MainActivity;

public class MainFbAdListener implements AdListener {
    public final MainActivity activity;

    public MainFbAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        Log.e(MainActivity.TAG, "FB onError - " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        Log.e(MainActivity.TAG, "FB AdLoaded");
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
    }
}
