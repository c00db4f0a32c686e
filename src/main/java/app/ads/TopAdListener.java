/*
 * Logs load success, or the error message on failure, for the GIF slide activity's top Facebook
 * ads banner under its tag. The click and impression callbacks are empty, so this listener never
 * changes views or state.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

public class TopAdListener implements AdListener {

    public final FullPageGIFSlideActivity activity;

    public TopAdListener(FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(activity.tag, "Top FB onError - " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(activity.tag, "Top FB AdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
