/*
 * When the rate dialog's button is pressed, opens this app's store listing, first by a web URL and
 * then by the market scheme if no app handles the web URL, and dismisses the dialog.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quavano.goodmorningimages.activitys.MainActivity;

public class RateAppDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public RateAppDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" +
                            activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            // If this fallback also finds no handler, its exception leaves onClick, and
            // dialog.dismiss is not reached.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        }
        dialog.dismiss();
    }
}
