/*
 * AdMob banner callback for the image-of-the-day screen. It logs success or the failure message
 * under the activity's static TAG and changes nothing else.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quavano.goodmorningimages.activitys.ImageOfTheDayActivity;

public class ImageOfTheDayBannerAdListener extends AdListener {

    public final ImageOfTheDayActivity activity;

    public ImageOfTheDayBannerAdListener(ImageOfTheDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e(ImageOfTheDayActivity.TAG, "Banner AM Loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Nothing follows a failure: no retry is made and no other network is tried.
        Log.e(ImageOfTheDayActivity.TAG, "Banner AM onAdFailedToLoad : " + error.getMessage());
    }
}
