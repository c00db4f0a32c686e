package app.ads;

import android.util.Log;
import android.view.WindowManager;

import com.quavano.goodmorningimages.activitys.MainActivity;

/**
 * Reads version, more-apps and privacy values from data into MainActivity, then prompts for an
 * update if needed.
 */
public class VersionConfigListener implements c.c.d.p.s {

    public final MainActivity activity;

    public VersionConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.d.p.b_2 data) {
        activity.latestVersion = c.c.d.p.w.z0.o.a_2.a(data.a("version").a.l.getValue(), Double.class);
        activity.moreAppsUrl = c.c.d.p.w.z0.o.a_2.a(data.a("moreAppUrl").a.l.getValue(), String.class);
        activity.privacyUrl = c.c.d.p.w.z0.o.a_2.a(data.a("privacyUrl").a.l.getValue(), String.class);

        try {
            // This build's version is fixed at 1.7. Any latestVersion not exactly equal to it,
            // including null, a higher or a lower value, shows the update dialog.
            Double firebaseValue = Double.valueOf("1.7");
            if (firebaseValue.equals(activity.latestVersion)) {
                Log.e("MainActivity_VName: ", "Latest version is Updated...");
            } else {
                MainActivity.showUpdateDialog(activity);
            }
        } catch (WindowManager.BadTokenException e) {
            Log.e("MainActivity", "BadTokenException Message : " + e.getMessage());
        }
    }

    @Override
    public void a(c.c.d.p.c_2 error) {

    }
}
