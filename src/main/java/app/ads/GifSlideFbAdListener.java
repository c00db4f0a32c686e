/*
 * Logs the lifecycle of a Facebook Audience Network banner on the GIF slide screen under the
 * activity's tag, covering load errors with their message and successful loads, both at error
 * level. Clicks and impressions are ignored, and nothing on the screen changes.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

public class GifSlideFbAdListener implements AdListener {
    public final FullPageGIFSlideActivity activity;

    public GifSlideFbAdListener(final FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        Log.e(activity.tag, "FB onError - " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        Log.e(activity.tag, "FB AdLoaded");
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {

    }
}
