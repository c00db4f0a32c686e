/*
 * Dialog button handler for the main activity that closes the dialog it is attached to, whatever
 * button index the click carries.
 */
package app.ads;

import android.content.DialogInterface;

import com.quavano.goodmorningimages.activitys.MainActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener{
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
