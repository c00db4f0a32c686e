package app.ads;

import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

/**
 * Reads interstitial settings into FullPageImageSlideActivity and starts loading one interstitial,
 * Facebook or AdMob, chosen by InterAdType.
 */
public class InterstitialConfigListener2 implements c.c.d.p.s {
    public final FullPageImageSlideActivity activity;
    public InterstitialConfigListener2(FullPageImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.d.p.b_2 snapshot) {
        String noOfCount = c.c.d.p.w.z0.o.a_2.a(snapshot.a("IntersNo").a.l.getValue(), String.class);
        activity.adInterState1 = c.c.d.p.w.z0.o.a_2.a(snapshot.a("InterAM").a.l.getValue(), String.class);
        activity.fullBackInterState = c.c.d.p.w.z0.o.a_2.a(snapshot.a("InterONOFF").a.l.getValue(), String.class);
        activity.adType = c.c.d.p.w.z0.o.a_2.a(snapshot.a("InterAdType").a.l.getValue(), String.class);
        activity.facebookInterId = c.c.d.p.w.z0.o.a_2.a(snapshot.a("InterFB").a.l.getValue(), String.class);


        Log.e(activity.TAG, "GetInterData - " + noOfCount + " -- " + noOfCount + " -- " +activity.fullBackInterState);

        // IntersNo must hold a decimal integer. Otherwise parseInt throws NumberFormatException
        // and no ad is requested.
        activity.showCount = Integer.parseInt(noOfCount);
        if (activity.isNetworkAvailable()) {
            if (activity.onValue.equals(activity.fullBackInterState)) {

                Log.e(activity.TAG, "Inter is : " + activity.fullBackInterState);
                // An InterAdType that matches neither facebookType nor admobType, null included,
                // loads nothing.
                if (activity.facebookType.equals(activity.adType)) {
                    activity.interstitialAd = new InterstitialAd(activity, activity.facebookInterId);
                    //FB load Callback
                    com.facebook.ads.InterstitialAdListener interstitialAdListener = new FbInterstitialCallback(activity);
                    // The loaded ad reaches the activity only through FbInterstitialCallback.
                    activity.interstitialAd.loadAd(activity.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                } else if (activity.admobType.equals(activity.adType)) {
                    c.c.b.b.a.f.a_2 adRequestBuilder = new c.c.b.b.a.f.a_2();
                    // adInterState1, read from InterAM, goes in here; AdMobInterstitialCallback
                    // stores the result in admobInterstitial.
                    c.c.b.b.a.a0.a_2.a(activity, activity.adInterState1, new c.c.b.b.a.f(adRequestBuilder), new AdMobInterstitialCallback(activity));
                }
            } else {
                Log.e(activity.TAG, "Ad is off");
            }
        }else{
            Log.e(activity.TAG, "Ad is ON but Internet Off");
        }
    }

    @Override
    public void a(c.c.d.p.c_2 error) {

    }
}
