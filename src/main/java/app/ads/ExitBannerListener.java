/*
 * Logs the outcome of the exit dialog banner request under MainActivity.TAG, including the load
 * error message on failure; it changes no views or state.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quavano.goodmorningimages.activitys.MainActivity;

public class ExitBannerListener extends AdListener {

    public final MainActivity activity;

    public ExitBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e(MainActivity.TAG, "Exit Banner AM onAdFailedToLoad : " + adError.getMessage());
    }

    @Override
    public void onAdLoaded() {
        Log.e(MainActivity.TAG, "Exit Banner AM Loaded");
    }
}
