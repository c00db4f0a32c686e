package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

/**
 * Logs results for the top AM banner. The "Top" prefix keeps its lines apart from the other
 * banner's.
 */
public class FullPageTopBannerAdListener extends c.c.b.b.a.c_2 {

    public final FullPageImageSlideActivity activity;

    public FullPageTopBannerAdListener(FullPageImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        Log.e(activity.TAG, "Top Banner AM Loaded");
    }

    @Override
    public void a(c.c.b.b.a.m error) {
        Log.e(activity.TAG, "Top Banner AM onAdFailedToLoad : " + error.b);
    }
}
