package app.ads;

import android.util.Log;

import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

import c.a.a.a.StringHelper;
import c.c.b.b.a.a0.a_2;
import c.c.b.b.a.a0.b_2;
import c.c.b.b.a.m;

/**
 * Load callback for the status-screen interstitial. It stores the loaded ad on the activity.
 */
public class StatusAmInterstitialCallback extends b_2 {
    public final FullPageStatusActivity activity;

    public StatusAmInterstitialCallback(final FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final m error) {
        // Failure is only logged with error.b; admobInterstitialAd is left unchanged.
        StringHelper.appendAndLog(new StringBuilder("AM Inter onAdFailedToLoad - "), error.b, activity.tag);
    }

    @Override
    public void a(final Object o) {
        activity.admobInterstitialAd = (a_2) o;
        Log.e(activity.tag, "AM Inter onAdLoaded");
    }
}
