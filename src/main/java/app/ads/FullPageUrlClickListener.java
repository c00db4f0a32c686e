/*
 * Click handler that opens one fixed URL from the full-page image slide screen with an ACTION_VIEW
 * intent.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

public class FullPageUrlClickListener implements View.OnClickListener {

    public final FullPageImageSlideActivity activity;
    public final String url;

    public FullPageUrlClickListener(FullPageImageSlideActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
