/*
 * Runs when an AdMob full-screen ad in the image slider closes. FbInterstitialCallback also calls
 * it directly through the activity's closeCallback, so both ad networks share this exit path.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

/**
 * On dismissal, calls hideAd on the slider activity first, then sets the slide-back animation.
 */
public class InterstitialCloseCallback extends FullScreenContentCallback {
    public final FullPageImageSlideActivity activity;

    public InterstitialCloseCallback(FullPageImageSlideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        FullPageImageSlideActivity.hideAd(activity);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
