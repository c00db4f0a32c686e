/*
 * Click handler that dismisses the image activity's adDialog; that field must already hold a
 * dialog when the click arrives.
 */
package app.ads;

import android.view.View;

import com.quavano.goodmorningimages.activitys.ImageActivity;

public class ImageDialogCloseListener implements View.OnClickListener{
    public final ImageActivity activity;

    public ImageDialogCloseListener(ImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.adDialog.dismiss();
    }
}
