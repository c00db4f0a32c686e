/*
 * Opens StatusActivity through CategoryFragment when an AdMob interstitial is dismissed, then asks
 * the fragment to load the next ad with its current settings.
 */
package app.images;

import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterAdCallback extends FullScreenContentCallback {
    public final View view;
    public final CategoryFragment fragment;

    public InterAdCallback(CategoryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        CategoryFragment.openStatusFromAd(fragment, view);
        fragment.showInterstitial(view, fragment.interOnOff, fragment.interAmId, fragment.interAdType, fragment.interFbId);
    }
}
