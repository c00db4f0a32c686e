package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

import c.a.a.a.StringHelper;
import c.c.b.b.a.c_2;
import c.c.b.b.a.m;

/**
 * Listener for the bottom banner on the GIF slide screen. Both outcomes are only logged, with the
 * failure reason taken from error.b.
 */
public class GifSlideAmBannerListener extends c_2 {
    public final FullPageGIFSlideActivity activity;

    public GifSlideAmBannerListener(final FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final m error) {
        StringHelper.appendAndLog(new StringBuilder("Banner AM onAdFailedToLoad : "), error.b, activity.tag);
    }

    @Override
    public void d() {
        Log.e(activity.tag, "Banner AM Loaded");
    }
}
