/*
 * Copies the version number and two URLs from a configuration snapshot onto the main activity. It
 * then compares the version with a fixed 1.7 and opens the update dialog on any difference.
 */
package app.ads;

import android.util.Log;
import android.view.WindowManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quavano.goodmorningimages.activitys.MainActivity;

public class VersionConfigListener implements ValueEventListener {

    public final MainActivity activity;

    public VersionConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot data) {
        // The three fields are assigned before the comparison, so the URLs are updated even when
        // the version matches or the dialog fails to show.
        activity.latestVersion = data.child("version").getValue(Double.class);
        activity.moreAppsUrl = data.child("moreAppUrl").getValue(String.class);
        activity.privacyUrl = data.child("privacyUrl").getValue(String.class);

        try {
            Double firebaseValue = Double.valueOf("1.7");
            // The check is exact equality: a stored 1.8 or 1.6 opens the dialog, while 1.7 only
            // logs.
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
    public void onCancelled(DatabaseError error) {

    }
}
