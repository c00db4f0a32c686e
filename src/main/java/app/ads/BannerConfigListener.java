/*
 * Reacts to a Firebase banner-settings snapshot by building one banner for the full-page status
 * screen. It reads the ad unit IDs, the on/off flag, the network type and the custom-ad fields. If
 * the device is online and the flag matches the activity's onValue, it shows an Audience Network
 * banner, an AdMob banner, or a clickable custom image loaded with Glide. Only the chosen branch
 * makes its container visible, and each branch attaches a listener class from this package to
 * report load results or handle clicks.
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
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class BannerConfigListener implements ValueEventListener {
    public final FullPageStatusActivity activity;

    public BannerConfigListener(FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // When the node does not exist, no branch runs and every banner container keeps the
        // visibility set in the layout.
        if (snapshot.exists()) {
            // A missing child gives null here, and the comparisons below call equals on the
            // activity's constants, so a null just fails to match instead of throwing.
            String banFace = snapshot.child("BannerFB").getValue(String.class);
            String banAmobe = snapshot.child("BannerAM").getValue(String.class);
            String banOnOff = snapshot.child("BannerONOFF").getValue(String.class);

            String adType = snapshot.child("AdType").getValue(String.class);
            String customUrl = snapshot.child("CustomUrl").getValue(String.class);
            String imgUrl = snapshot.child("CustomImgAd").getValue(String.class);

            // An offline device gets no banner and no log line.
            if (activity.isOnline()) {
                // Any BannerONOFF value other than onValue, including null, counts as off.
                if (activity.onValue.equals(banOnOff)) {
                    if (activity.isOnline()) {
                        // An adType equal to facebookType picks Audience Network and one equal to
                        // admobType picks AdMob; anything else, including a missing AdType, falls
                        // through to the custom image.
                        if (activity.facebookType.equals(adType)) {
                            LinearLayout fanBanner = activity.findViewById(R.id.banner_container_fb);
                            fanBanner.setVisibility(View.VISIBLE);
                            // The banner is stored on the activity rather than in a local, so the
                            // activity can still reach it after this callback returns; banFace is
                            // the Audience Network placement ID.
                            activity.adView = new AdView(activity, banFace, AdSize.BANNER_HEIGHT_50);
                            fanBanner.addView(activity.adView);
                            activity.adView.loadAd();
                            com.facebook.ads.AdListener adListener = new FbBannerAdListener(activity);
                            activity.adView.loadAd(activity.adView.buildLoadAdConfig().withAdListener(adListener).build());
                        } else if (activity.admobType.equals(adType)) {
                            RelativeLayout admobBanner = activity.findViewById(R.id.banner_container);
                            admobBanner.setVisibility(View.VISIBLE);
                            // This AdMob view is local, so after this method returns only the
                            // container holds a reference to it.
                            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
                            adView.setAdUnitId(banAmobe);
                            // The unit ID and size are both set before loadAd, because the AdMob
                            // view needs both to build a request.
                            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                            adView.loadAd(adRequestBuilder.build());
                            admobBanner.addView(adView);

                            adView.setAdListener(new FullPageStatusBannerAdListener(activity));
                        } else {
                            // Custom fallback: Glide shows the colorPrimary placeholder until
                            // imgUrl loads, and a tap passes customUrl to
                            // FullPageStatusUrlClickListener.
                            ImageView customImg = activity.findViewById(R.id.imageView_custom_ads);
                            customImg.setVisibility(View.VISIBLE);
                            Log.e(activity.TAG, "Not any type banner");
                            Glide.with(activity).load(imgUrl).placeholder(R.color.colorPrimary).into(customImg);
                            customImg.setOnClickListener(new FullPageStatusUrlClickListener(activity, customUrl));
                        }
                    }

                } else {
                    Log.e(activity.TAG, "Banner is Off");
                }
            }
        }

    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
