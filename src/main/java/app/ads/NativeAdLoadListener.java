/*
 * Builds the exit dialog's native ad view once the Facebook ads SDK reports a load, and logs the
 * other lifecycle events. On load it first checks that the ad is the one the activity currently
 * holds. It then inflates the dialog ad layout into the native ad container, adds the ad choices
 * view, and fills the text fields from the ad. Finally it registers the media, icon and two
 * clickable views with the ad.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.MainActivity;

import java.util.ArrayList;

public class NativeAdLoadListener implements NativeAdListener {

    public final MainActivity activity;

    public NativeAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(MainActivity.TAG, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(MainActivity.TAG, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(MainActivity.TAG, "Native ad is loaded and ready to be displayed!");
        NativeAd nativeAd = activity.nativeAd;
        // A newer request replaces activity.nativeAd, so a callback for an older ad, or one
        // arriving while the field is null, is dropped instead of drawn.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Detaches any views registered for this ad before the new layout is registered below, so
        // the ad is not bound twice.
        nativeAd.unregisterView();
        NativeAdLayout nativeAdLayout = activity.exitDialog.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is inflated with attachToRoot false, so its layout params come from the
        // container, and is then added explicitly.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout_dialog, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // AdOptionsView is the ad choices control tied to this ad and layout. The container is
        // emptied first so only one is shown, at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action. The text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to clicks; the body, social context
        // and sponsored label are display only.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e(MainActivity.TAG, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e(MainActivity.TAG, "Native ad impression logged!");
    }
}
