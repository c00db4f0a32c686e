package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

/**
 * Logs load failure and success for the top banner; nothing else reacts.
 */
public class TopBannerListener extends c.c.b.b.a.c_2 {

    public final FullPageGIFSlideActivity activity;

    public TopBannerListener(FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.b.a.m adError) {
        Log.e(activity.tag, "Top Banner AM onAdFailedToLoad : " + adError.b);
    }

    @Override
    public void d() {
        Log.e(activity.tag, "Top Banner AM Loaded");
    }
}
