/*
 * Logs whether the GIF slide activity's top Google Mobile Ads banner loaded or failed, with the
 * error message on failure, under that activity's tag; no state is changed.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

public class TopBannerListener extends AdListener {

    public final FullPageGIFSlideActivity activity;

    public TopBannerListener(FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e(activity.tag, "Top Banner AM onAdFailedToLoad : " + adError.getMessage());
    }

    @Override
    public void onAdLoaded() {
        Log.e(activity.tag, "Top Banner AM Loaded");
    }
}
