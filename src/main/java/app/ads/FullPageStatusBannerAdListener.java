package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

/**
 * Logs AM banner results for FullPageStatusActivity: d() logs the loaded message and a() logs
 * error.b.
 */
public class FullPageStatusBannerAdListener extends c.c.b.b.a.c_2 {

    public final FullPageStatusActivity activity;

    public FullPageStatusBannerAdListener(FullPageStatusActivity activity) {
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
