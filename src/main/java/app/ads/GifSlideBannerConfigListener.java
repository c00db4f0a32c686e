/*
 * Reads banner settings from a Firebase Realtime Database snapshot and builds up to two banners on
 * the GIF slide screen, one in the bottom containers and one in the top containers. Each position
 * has its own on/off key and type key, and the type picks a Facebook banner, an AdMob banner, or a
 * Glide-loaded custom image that opens a configured link when tapped. Both positions share the
 * same unit ids, image and link. Nothing is built when the snapshot is empty or the activity
 * reports no connection.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

import app.util.StringHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class GifSlideBannerConfigListener implements ValueEventListener {
    public final FullPageGIFSlideActivity activity;

    public GifSlideBannerConfigListener(final FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(final DataSnapshot mFirebaseRemoteConfig) {
        // An absent node ends the callback without logging, because every value is read only when
        // data exists.
        if (mFirebaseRemoteConfig.exists()) {
            final String bannerFB = StringHelper.getConfigValue(mFirebaseRemoteConfig, "BannerFB");
            final String bannerAM = StringHelper.getConfigValue(mFirebaseRemoteConfig, "BannerAM");
            final String bannerONOFF = StringHelper.getConfigValue(mFirebaseRemoteConfig, "BannerONOFF");
            final String adType = StringHelper.getConfigValue(mFirebaseRemoteConfig, "AdType");
            final String customUrl = StringHelper.getConfigValue(mFirebaseRemoteConfig, "CustomUrl");
            final String customImg = StringHelper.getConfigValue(mFirebaseRemoteConfig, "CustomImgAd");
            final String bannerOnTop = StringHelper.getConfigValue(mFirebaseRemoteConfig, "BannerONOFFTop");
            final String adTypeTop = StringHelper.getConfigValue(mFirebaseRemoteConfig, "AdTypeTop");

            // Connectivity is checked once for both positions, so offline neither banner is built
            // and nothing is logged.
            if (activity.checkInternet()) {
                // Comparisons are written as activityFlag.equals(configValue), so a missing config
                // value fails the match instead of throwing, provided the flag itself is set.
                if (activity.onFlag.equals(bannerONOFF)) {
                    if (activity.facebookFlag.equals(adType)) {
                        final LinearLayout fbContainer = (LinearLayout) activity.findViewById(R.id.banner_container_fb);
                        fbContainer.setVisibility(View.VISIBLE);
                        // The new view is stored in activity.fbAdView and added to the container
                        // before loading. If the top banner is also a Facebook one, the field is
                        // overwritten and ends up holding the top view.
                        fbContainer.addView(activity.fbAdView = new AdView(activity, bannerFB, AdSize.BANNER_HEIGHT_50));
                        final GifSlideFbAdListener fbListener = new GifSlideFbAdListener(activity);
                        final AdView fbAdView = activity.fbAdView;
                        fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(fbListener).build());
                    } else if (activity.admobFlag.equals(adType)) {
                        final RelativeLayout amContainer = (RelativeLayout) activity.findViewById(R.id.banner_container);
                        amContainer.setVisibility(View.VISIBLE);
                        final com.google.android.gms.ads.AdView amAdView = new com.google.android.gms.ads.AdView(activity);
                        amAdView.setAdUnitId(bannerAM);
                        // StringHelper.buildRequest is given the view and the banner size and
                        // returns the request builder. The view is attached to its container only
                        // after loadAd is called.
                        final AdRequest.Builder requestBuilder = StringHelper.buildRequest(amAdView, com.google.android.gms.ads.AdSize.BANNER);
                        amAdView.loadAd(requestBuilder.build());
                        amContainer.addView(amAdView);
                        amAdView.setAdListener(new GifSlideAmBannerListener(activity));
                    } else {
                        final ImageView customAdView = (ImageView) activity.findViewById(R.id.imageView_custom_ads);
                        customAdView.setVisibility(View.VISIBLE);
                        Log.e(activity.tag, "Not any type banner");
                        Glide.with(activity).load(customImg).placeholder(R.color.colorPrimary).into(customAdView);
                        customAdView.setOnClickListener(new GifSlideUrlClickListener(activity, customUrl));
                    }
                } else {
                    Log.e(activity.tag, "Banner is Off");
                }
                // The top banner is decided independently of the bottom one, so the settings can
                // show either, both or neither. Its off case logs the same message as the bottom
                // slot.
                if (activity.onFlag.equals(bannerOnTop)) {
                    if (activity.checkInternet()) {
                        if (activity.facebookFlag.equals(adTypeTop)) {
                            final LinearLayout fbContainer = (LinearLayout) activity.findViewById(R.id.banner_container_fb_top);
                            fbContainer.setVisibility(View.VISIBLE);
                            fbContainer.addView(activity.fbAdView = new AdView(activity, bannerFB, AdSize.BANNER_HEIGHT_50));
                            final TopAdListener fbListener = new TopAdListener(activity);
                            final AdView fbAdView = activity.fbAdView;
                            fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(fbListener).build());
                        } else if (activity.admobFlag.equals(adTypeTop)) {
                            // This uses the same AdMob setup as the bottom banner, placed in
                            // banner_container_top and with TopBannerListener attached.
                            final RelativeLayout amContainer = (RelativeLayout) activity.findViewById(R.id.banner_container_top);
                            amContainer.setVisibility(View.VISIBLE);
                            final com.google.android.gms.ads.AdView amAdView = new com.google.android.gms.ads.AdView(activity);
                            amAdView.setAdUnitId(bannerAM);
                            final AdRequest.Builder requestBuilder = StringHelper.buildRequest(amAdView, com.google.android.gms.ads.AdSize.BANNER);
                            amAdView.loadAd(requestBuilder.build());
                            amContainer.addView(amAdView);
                            amAdView.setAdListener(new TopBannerListener(activity));
                        } else {
                            // An unmatched AdTypeTop shows the custom image here, in
                            // imageView_custom_ads_top, using the same CustomImgAd and CustomUrl
                            // as the bottom slot.
                            final ImageView customAdView = (ImageView) activity.findViewById(R.id.imageView_custom_ads_top);
                            customAdView.setVisibility(View.VISIBLE);
                            Log.e(activity.tag, "Top Not any type banner");
                            Glide.with(activity).load(customImg).placeholder(R.color.colorPrimary).into(customAdView);
                            customAdView.setOnClickListener(new UrlClickListener(activity, customUrl));
                        }
                    }
                } else {
                    Log.e(activity.tag, "Banner is Off");
                }
            }
        }
    }

    /**
     * A cancelled read is ignored, so no banner is shown and nothing is logged.
     */
    @Override
    public void onCancelled(final DatabaseError databaseError) {

    }
}
