package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.StatusActivity;

/**
 * Logs AM banner results for StatusActivity: d() logs the loaded message and a() logs error.b.
 */
public class StatusBannerAdListener extends c.c.b.b.a.c_2 {

    public final StatusActivity activity;

    public StatusBannerAdListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        Log.e(StatusActivity.TAG, "Banner AM Loaded");
    }

    @Override
    public void a(c.c.b.b.a.m error) {
        Log.e(StatusActivity.TAG, "Banner AM onAdFailedToLoad : " + error.b);
    }
}
