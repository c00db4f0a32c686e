/*
 * Sets up the main screen's banner from a Firebase snapshot. When online and BannerONOFF equals
 * onValue, the AdType value selects an Audience Network banner (fbValue), an AdMob banner
 * (admbValue), or a custom Glide image linked to CustomUrl. The selected container is made visible
 * and given MainFbAdListener, MainAmBannerListener or MainUrlClickListener. Unlike the other
 * screens' banner listeners, this one checks the network only once.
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
import com.quavano.goodmorningimages.activitys.MainActivity;

public class MainBannerConfigListener implements ValueEventListener {
    public final MainActivity activity;

    public MainBannerConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // If the node is absent, nothing runs and all banner containers stay as laid out.
        if (snapshot.exists()) {
            // Missing children are null; every test calls equals on an activity constant, so nulls
            // only fail to match and never throw.
            String banFace = snapshot.child("BannerFB").getValue(String.class);
            String banAmobe = snapshot.child("BannerAM").getValue(String.class);
            String banOnOff = snapshot.child("BannerONOFF").getValue(String.class);

            String adType = snapshot.child("AdType").getValue(String.class);
            String customUrl = snapshot.child("CustomUrl").getValue(String.class);
            String imgUrl = snapshot.child("CustomImgAd").getValue(String.class);

            // Offline: no banner and no log line.
            if (activity.isNetworkAvailable()) {
                // Anything other than onValue in BannerONOFF, null included, logs "Banner is Off".
                if (activity.onValue.equals(banOnOff)) {

                    // fbValue is checked first, then admbValue; every other AdType, a missing one
                    // included, takes the custom image branch.
                    if (activity.fbValue.equals(adType)) {
                        LinearLayout fanBanner = activity.findViewById(R.id.banner_container_fb);
                        fanBanner.setVisibility(View.VISIBLE);
                        // Stored on the activity so the banner outlives this callback; banFace is
                        // the Audience Network placement ID.
                        activity.adView = new AdView(activity, banFace, AdSize.BANNER_HEIGHT_50);
                        fanBanner.addView(activity.adView);
                        activity.adView.loadAd();

                        com.facebook.ads.AdListener adListener = new MainFbAdListener(activity);
                        activity.adView.loadAd(activity.adView.buildLoadAdConfig().withAdListener(adListener).build());
                    } else if (activity.admbValue.equals(adType)) {
                        RelativeLayout admobBanner = activity.findViewById(R.id.banner_container);
                        admobBanner.setVisibility(View.VISIBLE);
                        // This AdMob view is held only by banner_container after this method
                        // returns.
                        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
                        adView.setAdUnitId(banAmobe);
                        // The unit ID and size must both be set before loadAd, or the AdMob view
                        // cannot build its request.
                        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                        adView.loadAd(adRequestBuilder.build());
                        admobBanner.addView(adView);

                        adView.setAdListener(new MainAmBannerListener(activity));
                    } else {
                        // Glide paints colorPrimary until imgUrl loads, and a tap sends customUrl
                        // to MainUrlClickListener.
                        ImageView customImg = activity.findViewById(R.id.imageView_custom_ads);
                        customImg.setVisibility(View.VISIBLE);
                        Log.e(MainActivity.TAG, "Not any type banner");
                        Glide.with(activity).load(imgUrl).placeholder(R.color.colorPrimary).into(customImg);
                        customImg.setOnClickListener(new MainUrlClickListener(activity, customUrl));
                    }
                } else {
                    Log.e(MainActivity.TAG, "Banner is Off");
                }
            }
        }

    }

    @Override
    public void onCancelled(DatabaseError error) {}
}
