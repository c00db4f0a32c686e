package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

/**
 * Builds FullPageStatusActivity's banner from config. AdType picks the Facebook branch, the
 * admobType branch or a custom image ad.
 */
public class BannerConfigListener implements c.c.d.p.s {
    public final FullPageStatusActivity activity;

    public BannerConfigListener(FullPageStatusActivity activity) {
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

            if (activity.isOnline()) {
                // Calling equals on onValue means a null BannerONOFF just fails the match and logs
                // "Banner is Off".
                if (activity.onValue.equals(banOnOff)) {
                    if (activity.isOnline()) {
                        if (activity.facebookType.equals(adType)) {
                            // Only the container for the chosen type is made visible. The others
                            // keep their layout visibility.
                            LinearLayout fanBanner = activity.findViewById(R.id.banner_container_fb);
                            fanBanner.setVisibility(View.VISIBLE);
                            activity.adView = new AdView(activity, banFace, AdSize.BANNER_HEIGHT_50);
                            fanBanner.addView(activity.adView);
                            activity.adView.loadAd();
                            // FbBannerAdListener only logs, so a failed load leaves this container
                            // visible and empty.
                            com.facebook.ads.AdListener adListener = new FbBannerAdListener(activity);
                            activity.adView.loadAd(activity.adView.buildLoadAdConfig().withAdListener(adListener).build());
                        } else if (activity.admobType.equals(adType)) {
                            RelativeLayout admobBanner = activity.findViewById(R.id.banner_container);
                            admobBanner.setVisibility(View.VISIBLE);
                            c.c.b.b.a.i adView = new c.c.b.b.a.i(activity);
                            adView.setAdUnitId(banAmobe);
                            adView.setAdSize(c.c.b.b.a.g.n);
                            c.c.b.b.a.f.a_2 adRequestBuilder = new c.c.b.b.a.f.a_2();
                            adView.a(new c.c.b.b.a.f(adRequestBuilder));
                            admobBanner.addView(adView);

                            adView.setAdListener(new FullPageStatusBannerAdListener(activity));
                        } else {
                            ImageView customImg = activity.findViewById(R.id.imageView_custom_ads);
                            customImg.setVisibility(View.VISIBLE);
                            Log.e(activity.TAG, "Not any type banner");
                            ((c.b.a.j) c.b.a.b_2.a(activity).a(imgUrl).a(R.color.colorPrimary)).a(customImg);
                            // The image above is filled from CustomImgAd with colorPrimary as
                            // placeholder. Clicks pass CustomUrl to
                            // FullPageStatusUrlClickListener.
                            customImg.setOnClickListener(new FullPageStatusUrlClickListener(activity, customUrl));
                        }
                    }

                } else {
                    Log.e(activity.TAG, "Banner is Off");
                }
            }
        }

    }

    /**
     * A failed read is ignored: no banner appears and nothing is logged.
     */
    @Override
    public void a(c.c.d.p.c_2 error) {

    }
}
