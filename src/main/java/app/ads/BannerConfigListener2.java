/*
 * Reacts to a Firebase database snapshot of ad settings by showing a bottom banner and a top
 * banner in FullPageImageSlideActivity. Each value is read through StringHelper.getConfigValue,
 * and nothing happens when the snapshot does not exist or the activity reports no network. For
 * each banner, an on/off key compared against activity.onValue decides whether it shows, and an
 * ad-type key chooses a Facebook banner, an AdMob banner or a custom image whose tap is handled by
 * a URL click listener. Turning the top banner on or off also swaps the visibility of the
 * activity's header and its top ad layout.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.RequestBuilder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import app.util.StringHelper;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

public class BannerConfigListener2 implements ValueEventListener {
    public final FullPageImageSlideActivity activity;

    public BannerConfigListener2(FullPageImageSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot remoteConfig) {
        if (remoteConfig.exists()){
            // The top banner reuses these same Facebook and AdMob unit ids and the same custom
            // image and URL; only its on/off and type keys are separate.
            String fbBanner = StringHelper.getConfigValue(remoteConfig,"BannerFB");
            String admobBanner = StringHelper.getConfigValue(remoteConfig,"BannerAM");
            String bannerOnOff = StringHelper.getConfigValue(remoteConfig,"BannerONOFF");
            String adType = StringHelper.getConfigValue(remoteConfig,"AdType");
            String bannerScreen = StringHelper.getConfigValue(remoteConfig,"CustomUrl");
            String bannerImg = StringHelper.getConfigValue(remoteConfig,"CustomImgAd");
            String bannerOnOffTop = StringHelper.getConfigValue(remoteConfig,"BannerONOFFTop");
            String adTypeTop = StringHelper.getConfigValue(remoteConfig,"AdTypeTop");
            // With no network, both banners keep whatever visibility their layouts start with,
            // including the header versus top-ad swap.
            if (activity.isNetworkAvailable()){
                // bottom banner
                if (activity.onValue.equals(bannerOnOff)){
                    if (activity.facebookType.equals(adType)){
                        LinearLayout bannerContainer = activity.findViewById(R.id.banner_container_fb);
                        bannerContainer.setVisibility(View.VISIBLE);
                        // activity.adView holds this banner; if the top banner is also Facebook,
                        // that branch reassigns the field, so it ends up holding the top view.
                        activity.adView = new AdView(activity, fbBanner, AdSize.BANNER_HEIGHT_50);
                        AdListener listener = new FullPageFbAdListener(activity);
                        bannerContainer.addView(activity.adView);
                        // The view is attached to its container before loading, and the listener
                        // is supplied through the load config rather than set separately.
                        activity.adView.loadAd(activity.adView.buildLoadAdConfig().withAdListener(listener).build());

                    } else if (activity.admobType.equals(adType)){
                        RelativeLayout adContainer = activity.findViewById(R.id.banner_container);
                        adContainer.setVisibility(View.VISIBLE);
                        com.google.android.gms.ads.AdView  mAdView = new com.google.android.gms.ads.AdView(activity);
                        mAdView.setAdUnitId(admobBanner);
                        // The AdMob request builder comes from StringHelper, which is also given
                        // the view and the standard BANNER size.
                        AdRequest.Builder builder = StringHelper.buildRequest(mAdView, com.google.android.gms.ads.AdSize.BANNER);
                        mAdView.loadAd(builder.build());
                        adContainer.addView(mAdView);
                        mAdView.setAdListener(new FullPageBannerAdListener(activity));
                    } else {
                        ImageView imageViewCustomAds = activity.findViewById(R.id.imageView_custom_ads);
                        imageViewCustomAds.setVisibility(View.VISIBLE);
                        Log.e(activity.TAG, "Not any type banner");
                        // The image URL comes from CustomImgAd, with the primary colour as
                        // placeholder; no disk cache strategy is set here, unlike the list
                        // adapters.
                        RequestBuilder<Drawable> thumbnailRequest = Glide.with(activity).load(bannerImg).placeholder(R.color.colorPrimary);
                        thumbnailRequest.into(imageViewCustomAds);
                        // The CustomUrl value is handed to the click listener along with the
                        // activity.
                        imageViewCustomAds.setOnClickListener(new FullPageUrlClickListener(activity, bannerScreen));

                    }

                } else {
                    Log.e(activity.TAG, "Banner is Off");
                }
                // top banner
                if (activity.onValue.equals(bannerOnOffTop)){
                    // A visible top ad area replaces the header, so the two are never shown
                    // together by this branch.
                    activity.adsTopLayout.setVisibility(View.VISIBLE);
                    activity.headerLayout.setVisibility(View.GONE);
                    if (activity.isNetworkAvailable()){
                        // Same three-way choice as the bottom banner, but keyed on AdTypeTop and
                        // using the _top containers.
                        if (activity.facebookType.equals(adTypeTop)){
                            LinearLayout bannerContainer = activity.findViewById(R.id.banner_container_fb_top);
                            bannerContainer.setVisibility(View.VISIBLE);
                            activity.adView = new AdView(activity, fbBanner, AdSize.BANNER_HEIGHT_50);
                            AdListener listener = new FullPageTopFbAdListener(activity);
                            bannerContainer.addView(activity.adView);
                            activity.adView.loadAd(activity.adView.buildLoadAdConfig().withAdListener(listener).build());

                        } else if (activity.admobType.equals(adTypeTop)){
                            RelativeLayout adContainer = activity.findViewById(R.id.banner_container_top);
                            adContainer.setVisibility(View.VISIBLE);
                            com.google.android.gms.ads.AdView  mAdView = new com.google.android.gms.ads.AdView(activity);
                            mAdView.setAdUnitId(admobBanner);
                            AdRequest.Builder builder = StringHelper.buildRequest(mAdView, com.google.android.gms.ads.AdSize.BANNER);
                            mAdView.loadAd(builder.build());
                            adContainer.addView(mAdView);
                            // Top AdMob banners report to their own listener class, apart from the
                            // bottom one.
                            mAdView.setAdListener(new FullPageTopBannerAdListener(activity));
                        } else {
                            ImageView imageViewCustomAds = activity.findViewById(R.id.imageView_custom_ads_top);
                            imageViewCustomAds.setVisibility(View.VISIBLE);
                            Log.e(activity.TAG, "Top Not any type banner");
                            RequestBuilder<Drawable> thumbnailRequest = Glide.with(activity).load(bannerImg).placeholder(R.color.colorPrimary);
                            thumbnailRequest.into(imageViewCustomAds);
                            // The top custom image is wired to a different click listener class
                            // than the bottom one, with the same CustomUrl value.
                            imageViewCustomAds.setOnClickListener(new ImageUrlClickListener2(activity, bannerScreen));

                        }

                    }
                } else {
                    Log.e(activity.TAG, "Banner is Off");
                    // When the top banner is off, the header is restored and the top ad area
                    // hidden.
                    activity.adsTopLayout.setVisibility(View.GONE);
                    activity.headerLayout.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * A cancelled or failed read is ignored, leaving all banner views as the layout defines them.
     */
    @Override
    public void onCancelled(DatabaseError e) {

    }
}
