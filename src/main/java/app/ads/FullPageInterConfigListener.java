package app.ads;

import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

/**
 * Copies interstitial settings from data onto FullPageGIFSlideActivity, then starts a load with
 * the network named by InterAdType.
 */
public class FullPageInterConfigListener implements c.c.d.p.s {

    public final FullPageGIFSlideActivity activity;

    public FullPageInterConfigListener(FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.d.p.b_2 data) {
        String ad_counts = data.a("IntersNo").d().toString();
        // InterAM is kept in adStatus and passed as the id argument of the load call in the
        // admobFlag branch.
        activity.adStatus = data.a("InterAM").d().toString();
        activity.interstitialFlag = data.a("InterONOFF").d().toString();
        activity.adNetwork = data.a("InterAdType").d().toString();
        activity.fbInterstitialId = data.a("InterFB").d().toString();


        Log.e(activity.tag, "GetInterData - " + ad_counts + " -- " + ad_counts + " -- " + activity.interstitialFlag);

        // Set before the network check, so it updates even when offline or when ads are off.
        // Throws NumberFormatException if IntersNo is not an integer.
        activity.showCount = Integer.parseInt(ad_counts);
        if (activity.checkInternet()) {
            if (activity.onFlag.equals(activity.interstitialFlag)) {
                Log.e(activity.tag, "Inter is : " + activity.interstitialFlag);
                // If InterAdType matches neither flag, no load is started.
                if (activity.facebookFlag.equals(activity.adNetwork)) {
                    activity.interstitialAd = new InterstitialAd(activity, activity.fbInterstitialId);
                    // This method only starts the load. Later events go to
                    // FullPageGifInterstitialAdListener.
                    InterstitialAdListener interstitialAdListener = new FullPageGifInterstitialAdListener(activity);
                    activity.interstitialAd.loadAd(
                            activity.interstitialAd.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());
                } else if (activity.admobFlag.equals(activity.adNetwork)) {
                    c.c.b.b.a.f.a_2 builder = new c.c.b.b.a.f.a_2();
                    c.c.b.b.a.a0.a_2.a(activity, activity.adStatus, new c.c.b.b.a.f(builder), new FullPageGifAmInterstitialCallback(activity));
                }
            } else {
                Log.e(activity.tag, "Ad is off");
            }
        } else {
            Log.e(activity.tag, "Ad is ON but Internet Off");
        }
    }

    @Override
    public void a(c.c.d.p.c_2 error) {

    }
}
