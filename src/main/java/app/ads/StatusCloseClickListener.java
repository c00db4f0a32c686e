/*
 * Click handler for the status screen's close control. It calls the activity's static closeWithAd
 * and then sets a slide-in-left, slide-out-right pending transition, in that order.
 */
package app.ads;

import android.view.View;

import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class StatusCloseClickListener implements View.OnClickListener {
    public final FullPageStatusActivity activity;

    public StatusCloseClickListener(final FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        FullPageStatusActivity.closeWithAd(activity);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
