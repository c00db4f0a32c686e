/*
 * When an AdMob full-screen ad on the GIF slide screen is dismissed, calls the activity's static
 * closeWithAd and then sets a slide-in-left, slide-out-right pending transition, in that order.
 */
package app.ads;

import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

public class GifSlideAdCloseCallback extends FullScreenContentCallback {
    public final FullPageGIFSlideActivity activity;

    public GifSlideAdCloseCallback(final FullPageGIFSlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        FullPageGIFSlideActivity.closeWithAd(activity);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
