/*
 * Logs the outcome of an AdMob banner load on the GIF slide screen under the activity's tag. A
 * failure's message goes through StringHelper.appendAndLog and a success is written at error
 * level, with no other effect on the screen.
 */
package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

import app.util.StringHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class GifSlideAmBannerListener extends AdListener {
    public final FullPageGIFSlideActivity activity;

    public GifSlideAmBannerListener(final FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        StringHelper.appendAndLog(new StringBuilder("Banner AM onAdFailedToLoad : "), error.getMessage(), activity.tag);
    }

    @Override
    public void onAdLoaded() {
        Log.e(activity.tag, "Banner AM Loaded");
    }
}
