/*
 * Closes the status screen's custom ad dialog when tapped. activity.customAdDialog must already be
 * set, because dismiss is called on it directly.
 */
package app.ads;

import android.view.View;

import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class StatusDismissClickListener implements View.OnClickListener {
    public final FullPageStatusActivity activity;

    public StatusDismissClickListener(final FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.customAdDialog.dismiss();
    }
}
