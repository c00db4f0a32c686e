/*
 * Opens the URL captured at construction by starting an ACTION_VIEW intent from the main activity
 * when the view is tapped, leaving the choice of app to the system.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavano.goodmorningimages.activitys.MainActivity;

public class MainUrlClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String url;

    public MainUrlClickListener(final MainActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(final View view) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
