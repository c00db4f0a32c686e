/*
 * Opens the URL captured when the listener is built by starting an ACTION_VIEW intent from the GIF
 * slide screen, leaving the choice of app to the system.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

public class GifSlideUrlClickListener implements View.OnClickListener {
    public final FullPageGIFSlideActivity activity;
    public final String url;

    public GifSlideUrlClickListener(final FullPageGIFSlideActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(final View view) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
