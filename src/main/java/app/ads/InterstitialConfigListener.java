/*
 * On each configuration snapshot, decides whether the main activity should load and show a
 * Facebook ads interstitial, using a counter in shared preferences to space the ads out. The
 * stored counter rises by one per call until it equals IntersNo. On that call the ad is loaded if
 * InterONOFF matches onFlag and is shown as soon as it loads, and its display resets the counter
 * to 1. Without a network connection only a toast appears and the counter is kept.
 */
package app.ads;

import android.util.Log;
import android.widget.Toast;

import app.util.StringHelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quavano.goodmorningimages.activitys.MainActivity;

public class InterstitialConfigListener implements ValueEventListener {

    public final MainActivity activity;

    public InterstitialConfigListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDataChange(DataSnapshot data) {
        String ad_counts = data.child("IntersNo").getValue().toString();
        String interstitialId = data.child("InterFB").getValue().toString();
        String interstitialONOFF = data.child("InterONOFF").getValue().toString();
        String adType = data.child("adType").getValue().toString();

        Log.e(MainActivity.TAG, "Main FB GetInterData - " + ad_counts + " -- " + interstitialONOFF + " -- " + adType);

        // A non-numeric IntersNo counts as 0.
        int count = StringHelper.parseCount(ad_counts, 0);

        if (activity.isNetworkAvailable()) {

            // Only the value FB is handled; any other adType leaves the counter unchanged and
            // requests nothing.
            if ("FB".equals(adType)) {

                int ad_count = activity.prefs.getInt(activity.adCountKey, 1);
                Log.e(MainActivity.TAG, "Splash Ad count == " + ad_count);

                // This clamps the stored counter down when IntersNo was lowered, so the counter
                // cannot sit above the target and never match. For example, a stored 5 with
                // IntersNo 3 becomes 3 and matches on this call. A non-numeric IntersNo gives 0,
                // which is below any stored counter of 1 or more, so the ad is due on every call.
                if (count < ad_count) {
                    activity.prefsEditor.putInt(activity.adCountKey, count);
                    activity.prefsEditor.commit();
                }

                // The counter is read again because the clamp above may have just changed it.
                int ad_count2 = activity.prefs.getInt(activity.adCountKey, 1);

                // Example with IntersNo 3 and a fresh counter of 1: the first call stores 2, the
                // second stores 3, and the third matches and loads an ad. If InterONOFF is off on
                // a matching call, the counter stays at 3, so the ad loads on the first call after
                // it is switched on.
                if (ad_count2 == count) {
                    if (activity.onFlag.equals(interstitialONOFF)) {
                        Log.e(MainActivity.TAG, "Splash FB Inters is == ON - " + ad_count2);
                        activity.interstitialAd = new InterstitialAd(activity, interstitialId);
                        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                Log.e(MainActivity.TAG, "FB Interstitial ad displayed.");
                                // The reset happens on display, not on load, so an ad that fails
                                // or is never shown keeps the counter at IntersNo, and the next
                                // call tries again.
                                activity.prefsEditor.putInt(activity.adCountKey, 1);
                                activity.prefsEditor.commit();
                                activity.prefsEditor.apply();
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Log.e(MainActivity.TAG, "FB Interstitial ad dismissed.");
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.e(MainActivity.TAG, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                Log.d(MainActivity.TAG, "FB Interstitial ad is loaded and ready to be displayed!");
                                // The ad is shown straight from the load callback, so it appears
                                // as soon as it is ready.
                                activity.interstitialAd.show();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                Log.d(MainActivity.TAG, "FB Interstitial ad clicked!");
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                Log.d(MainActivity.TAG, "FB Interstitial ad impression logged!");
                            }
                        };

                        activity.interstitialAd.loadAd(
                                activity.interstitialAd.buildLoadAdConfig()
                                        .withAdListener(interstitialAdListener)
                                        .build());
                    } else {
                        Log.e(MainActivity.TAG, "Splash AM is OFF");
                    }
                } else {
                    // The ad is not due yet, so the counter moves one step closer to IntersNo.
                    activity.prefsEditor.putInt(activity.adCountKey, ad_count2 + 1);
                    activity.prefsEditor.commit();
                }
            }
        } else {
            Toast.makeText(activity, "Please Connect Internet!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
