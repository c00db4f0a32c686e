/*
 * Builds the favorites screen's single banner from a remote config snapshot: a Facebook banner, an
 * AdMob banner, or a clickable custom image, chosen by the AdType value. It reads six string
 * settings, then acts only when the snapshot exists, the activity reports a connection and
 * BannerONOFF matches the activity's on flag. Each branch hands later events to
 * FavoriteFbAdListener, FavoriteBannerAdListener or FavoriteUrlClickListener. Container views, the
 * flags and the Facebook AdView field all live on the shared FavoriteActivity.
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FavoriteActivity;
import app.util.StringHelper;

public class FavoriteBannerListener implements ValueEventListener {

    /**
     * Supplies the flags that are compared, the container views and the context for new ad views,
     * and keeps the Facebook AdView created here.
     */
    public final FavoriteActivity activity;

    public FavoriteBannerListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot remoteConfig) {
        // A missing config node leaves every banner container as it is.
        if (remoteConfig.exists()) {

            String BANNER_FB = StringHelper.getConfigValue(remoteConfig, "BannerFB");
            String BANNER_AM = StringHelper.getConfigValue(remoteConfig, "BannerAM");
            String BannerONOFF = StringHelper.getConfigValue(remoteConfig, "BannerONOFF");
            String ADS_TYPE = StringHelper.getConfigValue(remoteConfig, "AdType");
            String CUSTOM_URL = StringHelper.getConfigValue(remoteConfig, "CustomUrl");
            String CUSTOM_IMAGE = StringHelper.getConfigValue(remoteConfig, "CustomImgAd");

            if (activity.checkInternet()) {
                // equals is called on the activity's flag, so a null BannerONOFF counts as off and
                // logs instead of throwing.
                if (activity.onFlag.equals(BannerONOFF)) {

                    if (activity.checkInternet()) {
                        // AdType picks the network: the Facebook flag is tested first, then AdMob.
                        // Any other value, null included, falls through to the custom image.
                        if (activity.facebookFlag.equals(ADS_TYPE)) {
                            LinearLayout adContainer = activity.findViewById(R.id.banner_container_fb);
                            adContainer.setVisibility(View.VISIBLE);
                            // Stored on the activity so the activity can reach this banner later;
                            // the size is the Facebook banner that is 50 dp high.
                            activity.adView = new AdView(activity, BANNER_FB, AdSize.BANNER_HEIGHT_50);
                            adContainer.addView(activity.adView);
                            activity.adView.loadAd();
                            FavoriteFbAdListener adListener = new FavoriteFbAdListener(activity);
                            // This load passes a config with FavoriteFbAdListener attached, which
                            // logs errors and successful loads.
                            activity.adView.loadAd(activity.adView.buildLoadAdConfig().withAdListener(adListener).build());

                        } else if (activity.admobFlag.equals(ADS_TYPE)) {
                            RelativeLayout adContainer = activity.findViewById(R.id.banner_container);
                            adContainer.setVisibility(View.VISIBLE);
                            com.google.android.gms.ads.AdView mAdManagerAdView = new com.google.android.gms.ads.AdView(activity);
                            // AdMob needs the unit id to be set before any request is loaded.
                            mAdManagerAdView.setAdUnitId(BANNER_AM);
                            AdRequest.Builder requestBuilder = StringHelper.buildRequest(mAdManagerAdView, com.google.android.gms.ads.AdSize.BANNER);
                            mAdManagerAdView.loadAd(requestBuilder.build());
                            adContainer.addView(mAdManagerAdView);
                            mAdManagerAdView.setAdListener(new FavoriteBannerAdListener(activity));
                        } else {
                            ImageView imageView = activity.findViewById(R.id.imageView_custom_ads);
                            imageView.setVisibility(View.VISIBLE);
                            Log.e(FavoriteActivity.tag, "Not any type banner");
                            // The primary color fills the view until Glide finishes loading
                            // CustomImgAd.
                            Glide.with(activity).load(CUSTOM_IMAGE).placeholder(R.color.colorPrimary).into(imageView);
                            // Tapping the image opens CustomUrl through a view intent.
                            imageView.setOnClickListener(new FavoriteUrlClickListener(activity, CUSTOM_URL));
                        }
                    }
                } else {
                    Log.e(FavoriteActivity.tag, "Banner is Off");
                }
            }
        }
    }

    /**
     * A cancelled or denied read is ignored, so no banner appears.
     */
    @Override
    public void onCancelled(DatabaseError remoteConfigException) {

    }
}
