package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.MainActivity;

/**
 * Only logs load failure and success for the exit dialog banner.
 */
public class ExitBannerListener extends c.c.b.b.a.c_2 {

    public final MainActivity activity;

    public ExitBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.b.a.m adError) {
        Log.e(MainActivity.TAG, "Exit Banner AM onAdFailedToLoad : " + adError.b);
    }

    @Override
    public void d() {
        Log.e(MainActivity.TAG, "Exit Banner AM Loaded");
    }
}
