/*
 * Opens the URL given at construction with an ACTION_VIEW intent from the image slide activity.
 * The system picks the handling app, and startActivity throws ActivityNotFoundException when no
 * app can handle it.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

public class ImageUrlClickListener2 implements View.OnClickListener {

    public final FullPageImageSlideActivity activity;
    public final String url;

    public ImageUrlClickListener2(FullPageImageSlideActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
