/*
 * Click handler that opens one fixed URL from the status screen with an ACTION_VIEW intent.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavano.goodmorningimages.activitys.StatusActivity;

public class StatusUrlClickListener implements View.OnClickListener {

    public final StatusActivity activity;
    public final String url;

    public StatusUrlClickListener(StatusActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
