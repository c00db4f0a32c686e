package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.ImageActivity;

/**
 * Logs AM banner results for ImageActivity: d() logs the loaded message and a() logs error.b.
 */
public class ImageBannerAdListener extends c.c.b.b.a.c_2 {

    public final ImageActivity activity;

    public ImageBannerAdListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        Log.e(ImageActivity.TAG, "Banner AM Loaded");
    }

    @Override
    public void a(c.c.b.b.a.m error) {
        Log.e(ImageActivity.TAG, "Banner AM onAdFailedToLoad : " + error.b);
    }
}
