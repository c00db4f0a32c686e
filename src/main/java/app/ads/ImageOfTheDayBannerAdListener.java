package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.ImageOfTheDayActivity;

/**
 * Logs AM banner results for ImageOfTheDayActivity: d() logs the loaded message and a() logs
 * error.b.
 */
public class ImageOfTheDayBannerAdListener extends c.c.b.b.a.c_2 {

    public final ImageOfTheDayActivity activity;

    public ImageOfTheDayBannerAdListener(ImageOfTheDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        Log.e(ImageOfTheDayActivity.TAG, "Banner AM Loaded");
    }

    @Override
    public void a(c.c.b.b.a.m error) {
        Log.e(ImageOfTheDayActivity.TAG, "Banner AM onAdFailedToLoad : " + error.b);
    }
}
