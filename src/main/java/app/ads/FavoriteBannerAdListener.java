/*
 * Handles AdMob banner load results for the favorites screen. It only logs success, or the failure
 * message, under the activity's static tag, and changes no views or state.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quavano.goodmorningimages.activitys.FavoriteActivity;

public class FavoriteBannerAdListener extends AdListener {

    public final FavoriteActivity activity;

    public FavoriteBannerAdListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e(FavoriteActivity.tag, "Banner AM Loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Nothing follows a failure: no retry is made and no other network is tried.
        Log.e(FavoriteActivity.tag, "Banner AM onAdFailedToLoad : " + error.getMessage());
    }
}
