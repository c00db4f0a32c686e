/*
 * AdMob full-screen callback that completes the ad path of
 * ImagesCategoryFragment.showBackInterstitial. It is attached right after the ad is shown and acts
 * only when the user closes that ad.
 */
package app.images;

import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCloseCallback extends FullScreenContentCallback {
    /**
     * The fragment whose selected title is opened and whose current ad settings drive the next
     * load.
     */
    public final ImagesCategoryFragment fragment;
    public final View rootView;

    public InterstitialCloseCallback(ImagesCategoryFragment imagesFragment, View root) {
        this.fragment = imagesFragment;
        this.rootView = root;
    }

    // Opens the selected images and loads the next interstitial.
    @Override
    public void onAdDismissedFullScreenContent() {
        ImagesCategoryFragment.launchImageFromFragment(this.fragment, this.rootView);
        fragment.showInterstitial(rootView, fragment.interOnOff, fragment.amInterId, fragment.interAdType, fragment.fbInterId);
    }
}
