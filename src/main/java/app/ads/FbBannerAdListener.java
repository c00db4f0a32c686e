/*
 * Audience Network banner listener for the full-page status screen. It logs load success and
 * errors under the activity's TAG and does nothing on clicks or impressions. A failed load only
 * writes a log line, so a container that was made visible stays empty.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class FbBannerAdListener implements AdListener {
    public final FullPageStatusActivity activity;

    public FbBannerAdListener(FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(activity.TAG, "FB onError - " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(activity.TAG, "FB AdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
