package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.MainActivity;

import c.a.a.a.StringHelper;
import c.c.b.b.a.c_2;
import c.c.b.b.a.m;

/**
 * Banner listener for the main screen. Both outcomes are only logged, with the failure reason
 * taken from error.b.
 */
public class MainAmBannerListener extends c_2 {
    public final MainActivity activity;

    public MainAmBannerListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void a(final m error) {
        StringHelper.appendAndLog(new StringBuilder("Banner AM onAdFailedToLoad : "), error.b, MainActivity.TAG);
    }

    @Override
    public void d() {
        Log.e(MainActivity.TAG, "Banner AM Loaded");
    }
}
