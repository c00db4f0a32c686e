/*
 * Shares the current status as plain text through the system chooser, with a store link for this
 * app's package appended and a chooser title built from the app name.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class ShareClickListener implements View.OnClickListener {

    public final FullPageStatusActivity activity;

    public ShareClickListener(FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String watermark = "\n\n http://play.google.com/store/apps/details?id=" + v.getContext().getPackageName();
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.statusList.get(activity.position).status + watermark);

        // Wrapping the intent in createChooser makes the picker appear every time instead of
        // reusing a default app. It is started from the clicked view's context.
        v.getContext().startActivity(Intent.createChooser(
                shareIntent,
                "Share via : " + activity.getString(R.string.app_name)));
    }
}
