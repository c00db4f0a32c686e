package app.ads;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.MainActivity;

/**
 * Fills the exit dialog with either a native ad or a banner, chosen by AdType in data.
 */
public class ExitAdConfigListener implements c.c.d.p.s {

    public final MainActivity activity;

    public ExitAdConfigListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(c.c.d.p.b_2 data) {

        final String onOff = data.a("ONOFF").d().toString();
        final String bannerId = data.a("BannerAM").d().toString();
        final String nativeId = data.a("NativeFB").d().toString();
        final String flagVal = data.a("AdType").d().toString();


        // Deferred by 1500 ms. The network check and the dialog views are read when this runs, not
        // when data arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // If offline at run time, nothing is shown and nothing is retried.
                if (activity.isNetworkAvailable()) {
                    Log.e(MainActivity.TAG, "Native ad FB - " + nativeId + " == admb bnr- " + bannerId);
                    if (activity.onFlag.equals(onOff)) {
                        ScrollView nativeView = activity.exitDialog.findViewById(R.id.fb_native_exit);
                        RelativeLayout bannerLayout = activity.exitDialog.findViewById(R.id.banner_container_exit);
                        // Only one of the two containers is made visible. If AdType matches
                        // neither flag, both keep their current visibility and no ad loads.
                        if (activity.facebookFlag.equals(flagVal)) {
                            bannerLayout.setVisibility(View.GONE);
                            nativeView.setVisibility(View.VISIBLE);
                            // Replaces activity.nativeAd. NativeAdLoadListener ignores loads from
                            // any other instance, so only this latest request fills the dialog.
                            activity.nativeAd = new NativeAd(activity, nativeId);
                            NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(activity);
                            NativeAdBase nativeAdBase = activity.nativeAd;
                            nativeAdBase.loadAd(nativeAdBase.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                        } else if (activity.admobFlag.equals(flagVal)) {
                            bannerLayout.setVisibility(View.VISIBLE);
                            nativeView.setVisibility(View.GONE);
                            c.c.b.b.a.i adView = new c.c.b.b.a.i(activity);
                            adView.setAdUnitId(bannerId);
                            adView.setAdSize(c.c.b.b.a.g.l);
                            c.c.b.b.a.f.a_2 builder = new c.c.b.b.a.f.a_2();
                            adView.a(new c.c.b.b.a.f(builder));
                            bannerLayout.addView(adView);
                            // This listener only logs the banner's outcome.
                            adView.setAdListener(new ExitBannerListener(activity));
                        }
                    } else {
                        Log.e(MainActivity.TAG, "Exit Dialog - ad - NO");
                    }
                }
            }
        }, 1500);

    }

    @Override
    public void a(c.c.d.p.c_2 error) {

    }
}
