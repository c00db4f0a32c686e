/*
 * Sends the current status as plain text to one specific messaging app. The status is wrapped in
 * asterisks and a store link for this app's package is appended.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class WhatsAppShareListener implements View.OnClickListener {

    public final FullPageStatusActivity activity;

    public WhatsAppShareListener(FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // setPackage limits resolution to the single package named here, so only that app's
        // activities can receive the intent, and the chooser offers only those.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setType("text/plain");
        String watermark = "\n\n http://play.google.com/store/apps/details?id=" + v.getContext().getPackageName();
        // The asterisks wrap only the status, leaving the appended link outside them.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "*" + activity.statusList.get(activity.position).status + "*" + watermark);
        v.getContext().startActivity(Intent.createChooser(sendIntent, v.getContext().getString(R.string.share_app)));
    }
}
