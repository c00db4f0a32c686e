/*
 * Click handler that opens one fixed URL from the favorites screen with an ACTION_VIEW intent. It
 * backs the custom image banner.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavano.goodmorningimages.activitys.FavoriteActivity;

public class FavoriteUrlClickListener implements View.OnClickListener {

    public final FavoriteActivity activity;
    public final String url;

    public FavoriteUrlClickListener(FavoriteActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
