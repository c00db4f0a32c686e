/*
 * Decides how the splash screen leaves. When the interstitial flag matches onValue and an ad has
 * been stored, it shows the ad and records a splash ad count of 1 on the activity and in its
 * preferences. It then opens MainActivity once the ad is dismissed or fails to show. With no ad
 * loaded, or with ads off, it opens MainActivity at once and finishes the splash.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.MainActivity;
import com.quavano.goodmorningimages.activitys.SplashActivity;

public class SplashTimerTask implements Runnable{
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null or different interstitialOnOff counts as off and takes the last branch.
        if (activity.onValue.equals(activity.interstitialOnOff)) {
            Log.e(SplashActivity.TAG, "Ad ON");
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
                // The count goes both into the field and into preferences under splashCountKey, so
                // it persists beyond this activity.
                activity.splashAdCount = 1;
                activity.prefsEditor.putInt(activity.splashCountKey, 1);
                activity.prefsEditor.commit();
                activity.prefsEditor.apply();
                // Both callbacks start MainActivity and finish the splash, so the user moves on
                // whether the ad closes normally or cannot be shown.
                activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                    public void onAdDismissedFullScreenContent() {
                        Intent mainIntent = new Intent(activity, MainActivity.class);
                        activity.startActivity(mainIntent);
                        activity.finish();
                    }

                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intent mainIntent = new Intent(activity, MainActivity.class);
                        activity.startActivity(mainIntent);
                        activity.finish();
                    }
                });

            } else {
                // Reached when no ad has been stored, for example when the load is still pending
                // or has failed; MainActivity then opens without an ad.
                Log.e(SplashActivity.TAG, "Ad Splash first time not show is handler call");
                if (activity.interstitialAd == null){
                    Log.e(SplashActivity.TAG, "Ad Splash is Null");
                    Intent main = new Intent(activity, MainActivity.class);
                    activity.startActivity(main);
                    activity.finish();
                }else {
                    activity.interstitialAd.show(activity);
                    activity.splashAdCount = 1;
                    activity.prefsEditor.putInt(activity.splashCountKey, 1);
                    activity.prefsEditor.commit();
                    activity.prefsEditor.apply();
                    activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        public void onAdDismissedFullScreenContent() {
                            Intent mainIntent = new Intent(activity, MainActivity.class);
                            activity.startActivity(mainIntent);
                            activity.finish();
                        }

                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Intent mainIntent = new Intent(activity, MainActivity.class);
                            activity.startActivity(mainIntent);
                            activity.finish();
                        }
                    });
                }
            }

        } else {
            Log.e(SplashActivity.TAG, "Ad is OFF");
            // Only this ads-off path applies a slide transition when opening MainActivity.
            activity.finish();
            Intent main = new Intent(activity, MainActivity.class);
            activity.startActivity(main);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
