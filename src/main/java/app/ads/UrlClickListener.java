/*
 * Opens the URL fixed at construction in whichever app handles ACTION_VIEW for it, launched from
 * the GIF slide activity. startActivity throws ActivityNotFoundException when no app can handle
 * it.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

public class UrlClickListener implements View.OnClickListener {

    public final FullPageGIFSlideActivity activity;
    public final String url;

    public UrlClickListener(FullPageGIFSlideActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
