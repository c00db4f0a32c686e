package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.ImageOfTheDayActivity;

import c.a.a.a.StringHelper;
import c.c.b.b.a.a0.a_2;
import c.c.b.b.a.a0.b_2;
import c.c.b.b.a.m;

/**
 * Load callback for the image-of-the-day interstitial. It stores the loaded ad on the activity.
 */
public class ImageOfTheDayAmInterstitialCallback extends b_2 {
    public final ImageOfTheDayActivity activity;

    public ImageOfTheDayAmInterstitialCallback(final ImageOfTheDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final m error) {
        // Failure is only logged with error.b; activity.interstitialAd is left unchanged.
        StringHelper.appendAndLog(new StringBuilder("AM Inter onAdFailedToLoad - "), error.b, ImageOfTheDayActivity.TAG);
    }

    @Override
    public void a(final Object o) {
        activity.interstitialAd = (a_2) o;
        Log.e(ImageOfTheDayActivity.TAG, "AM Inter onAdLoaded");
    }
}
