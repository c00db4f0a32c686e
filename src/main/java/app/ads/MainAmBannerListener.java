/*
 * Logs the outcome of an AdMob banner load on the main screen under MainActivity's static TAG. A
 * failure's message goes through StringHelper.appendAndLog and a success is logged at error level,
 * while the stored activity reference is read by neither callback.
 */
package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.MainActivity;

import app.util.StringHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class MainAmBannerListener extends AdListener {
    public final MainActivity activity;

    public MainAmBannerListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        StringHelper.appendAndLog(new StringBuilder("Banner AM onAdFailedToLoad : "), error.getMessage(), MainActivity.TAG);
    }

    @Override
    public void onAdLoaded() {
        Log.e(MainActivity.TAG, "Banner AM Loaded");
    }
}
