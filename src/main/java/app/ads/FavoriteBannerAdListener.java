package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FavoriteActivity;

/**
 * Logs AM banner results for FavoriteActivity: d() logs the loaded message and a() logs error.b.
 */
public class FavoriteBannerAdListener extends c.c.b.b.a.c_2 {

    public final FavoriteActivity activity;

    public FavoriteBannerAdListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        Log.e(FavoriteActivity.tag, "Banner AM Loaded");
    }

    @Override
    public void a(c.c.b.b.a.m error) {
        Log.e(FavoriteActivity.tag, "Banner AM onAdFailedToLoad : " + error.b);
    }
}
