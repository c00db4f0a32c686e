package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.MainActivity;

/**
 * Builds MainActivity's banner from config. AdType is matched against fbValue and admbValue, not
 * the facebookType and admobType fields the other screens use.
 */
public class MainBannerConfigListener implements c.c.d.p.s {
    public final MainActivity activity;

    public MainBannerConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.d.p.b_2 snapshot) {
        // Nothing is read or shown unless snapshot.a() is true.
        if (snapshot.a()) {
            String banFace = c.c.d.p.w.z0.o.a_2.a(snapshot.a("BannerFB").a.l.getValue(), String.class);
            String banAmobe = c.c.d.p.w.z0.o.a_2.a(snapshot.a("BannerAM").a.l.getValue(), String.class);
            String banOnOff = c.c.d.p.w.z0.o.a_2.a(snapshot.a("BannerONOFF").a.l.getValue(), String.class);

            String adType = c.c.d.p.w.z0.o.a_2.a(snapshot.a("AdType").a.l.getValue(), String.class);
            String customUrl = c.c.d.p.w.z0.o.a_2.a(snapshot.a("CustomUrl").a.l.getValue(), String.class);
            String imgUrl = c.c.d.p.w.z0.o.a_2.a(snapshot.a("CustomImgAd").a.l.getValue(), String.class);

            if (activity.isNetworkAvailable()) {
                // A null BannerONOFF fails this match and logs "Banner is Off".
                if (activity.onValue.equals(banOnOff)) {

                    if (activity.fbValue.equals(adType)) {
                        LinearLayout fanBanner = activity.findViewById(R.id.banner_container_fb);
                        // Only the chosen container is made visible. The others keep their layout
                        // visibility.
                        fanBanner.setVisibility(View.VISIBLE);
                        activity.adView = new AdView(activity, banFace, AdSize.BANNER_HEIGHT_50);
                        fanBanner.addView(activity.adView);
                        activity.adView.loadAd();

                        com.facebook.ads.AdListener adListener = new MainFbAdListener(activity);
                        activity.adView.loadAd(activity.adView.buildLoadAdConfig().withAdListener(adListener).build());
                    } else if (activity.admbValue.equals(adType)) {
                        RelativeLayout admobBanner = activity.findViewById(R.id.banner_container);
                        admobBanner.setVisibility(View.VISIBLE);
                        c.c.b.b.a.i adView = new c.c.b.b.a.i(activity);
                        adView.setAdUnitId(banAmobe);
                        adView.setAdSize(c.c.b.b.a.g.n);
                        c.c.b.b.a.f.a_2 adRequestBuilder = new c.c.b.b.a.f.a_2();
                        adView.a(new c.c.b.b.a.f(adRequestBuilder));
                        admobBanner.addView(adView);

                        adView.setAdListener(new MainAmBannerListener(activity));
                    } else {
                        ImageView customImg = activity.findViewById(R.id.imageView_custom_ads);
                        customImg.setVisibility(View.VISIBLE);
                        Log.e(MainActivity.TAG, "Not any type banner");
                        ((c.b.a.j) c.b.a.b_2.a(activity).a(imgUrl).a(R.color.colorPrimary)).a(customImg);
                        // The image above is filled from CustomImgAd. Clicks pass CustomUrl to
                        // MainUrlClickListener, null or not.
                        customImg.setOnClickListener(new MainUrlClickListener(activity, customUrl));
                    }
                } else {
                    Log.e(MainActivity.TAG, "Banner is Off");
                }
            }
        }

    }

    /**
     * A failed read is ignored and every banner stays hidden.
     */
    @Override
    public void a(c.c.d.p.c_2 error) {}
}
