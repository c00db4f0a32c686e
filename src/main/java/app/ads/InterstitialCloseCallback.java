package app.ads;

import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

/**
 * In a(), calls hideAd on the slider activity first, then sets the slide-back animation.
 */
public class InterstitialCloseCallback extends c.c.b.b.a.l {
    public final FullPageImageSlideActivity activity;

    public InterstitialCloseCallback(FullPageImageSlideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        FullPageImageSlideActivity.hideAd(activity);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
