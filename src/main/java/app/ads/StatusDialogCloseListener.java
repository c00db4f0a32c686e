/*
 * Click handler that dismisses the status activity's customAdDialog; that field must already hold
 * a dialog when the click arrives.
 */
package app.ads;

import android.view.View;

import com.quavano.goodmorningimages.activitys.StatusActivity;

public class StatusDialogCloseListener implements View.OnClickListener{
    public final StatusActivity activity;

    public StatusDialogCloseListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.customAdDialog.dismiss();
    }
}
