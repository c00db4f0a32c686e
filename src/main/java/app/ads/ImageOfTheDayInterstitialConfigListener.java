package app.ads;

import android.util.Log;

import c.a.a.a.StringHelper;
import c.c.d.p.b_2;
import c.c.d.p.c_2;
import c.c.d.p.s;
import com.quavano.goodmorningimages.activitys.ImageOfTheDayActivity;

/**
 * Reads the interstitial settings from remote config into the activity, and starts one
 * interstitial load when the device is online and the switch is on.
 */
public class ImageOfTheDayInterstitialConfigListener implements s {
    public final ImageOfTheDayActivity activity;

    public ImageOfTheDayInterstitialConfigListener(final ImageOfTheDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final b_2 mFirebaseRemoteConfig) {
        final String numbersOfInt = StringHelper.getConfigValue(mFirebaseRemoteConfig, "IntersNo");
        activity.cachedDay = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterAdID");
        activity.adsType = StringHelper.getConfigValue(mFirebaseRemoteConfig, "InterONOFF");
        StringHelper.appendAndLog(new StringBuilder().append("GetInterData - ").append(numbersOfInt).append(" -- ").append(activity.cachedDay).append(" -- "), activity.adsType, ImageOfTheDayActivity.TAG);
        // A non-numeric IntersNo makes parseInt throw here, before any load is tried. numberShow
        // is updated even when offline or with ads off.
        activity.numberShow = Integer.parseInt(numbersOfInt);

        if (activity.isOnline()) {
            final String adsType = activity.adsType;
            final String adUnitId = activity.cachedDay;
            // onFlag is the receiver, so a missing InterONOFF value counts as off.
            if (activity.onFlag.equals(adsType)) {
                Log.e(ImageOfTheDayActivity.TAG, "Inter is : " + adsType);
                final c.c.b.b.a.f.a_2 requestBuilder = new c.c.b.b.a.f.a_2();
                c.c.b.b.a.a0.a_2.a(activity, adUnitId, new c.c.b.b.a.f(requestBuilder), new ImageOfTheDayAmInterstitialCallback(activity));
            } else {
                Log.e(ImageOfTheDayActivity.TAG, "Ad is off");
            }
        } else {
            Log.e(ImageOfTheDayActivity.TAG, "Ad is ON but Internet Off");
        }
    }

    /**
     * Errors are ignored and the activity keeps its earlier values.
     */
    @Override
    public void a(c_2 databaseError) {

    }
}
