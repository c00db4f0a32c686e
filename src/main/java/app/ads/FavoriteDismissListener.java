/*
 * Click handler that closes the favorites screen's custom ad dialog.
 */
package app.ads;

import android.view.View;

import com.quavano.goodmorningimages.activitys.FavoriteActivity;

public class FavoriteDismissListener implements View.OnClickListener {

    public final FavoriteActivity activity;

    public FavoriteDismissListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // customAdDialog must be set on the activity before this view can be clicked.
        activity.customAdDialog.dismiss();
    }
}
