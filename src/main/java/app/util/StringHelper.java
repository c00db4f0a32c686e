package app.util;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;

/**
 * Small helpers shared by the ad and config listeners.
 */
public class StringHelper {

    public static String getConfigValue(DataSnapshot snapshot, String key) {
        return snapshot.child(key).getValue(String.class);
    }

    /**
     * Reads a whole number from a setting, or gives current back when the setting is missing or
     * not a number.
     */
    public static int parseCount(String value, int current) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return current;
        }
    }

    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        Log.e(tag, builder.append(text).toString());
    }

    public static AdRequest.Builder buildRequest(AdView adView, AdSize adSize) {
        adView.setAdSize(adSize);
        return new AdRequest.Builder();
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }
}
