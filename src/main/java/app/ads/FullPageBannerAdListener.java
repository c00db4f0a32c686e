package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

/**
 * Logs AM banner results for FullPageImageSlideActivity: d() logs the loaded message and a() logs
 * error.b.
 */
public class FullPageBannerAdListener extends c.c.b.b.a.c_2 {

    public final FullPageImageSlideActivity activity;

    public FullPageBannerAdListener(FullPageImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        Log.e(activity.TAG, "Banner AM Loaded");
    }

    @Override
    public void a(c.c.b.b.a.m error) {
        Log.e(activity.TAG, "Banner AM onAdFailedToLoad : " + error.b);
    }
}
