/*
 * Shows a splash screen that, when online, reads the interstitial ad settings from the
 * "ADS/MainInters" database node and later hands off to SplashTimerTask. The database callback
 * writes adType and adLoadTime, and a delayed runnable reads them to choose the hand-off delay.
 * Because the callback may arrive after that runnable, defaults apply. The callback also keeps a
 * per-launch counter in SharedPreferences, so an AdMob interstitial is loaded only when the
 * counter matches the configured number. When offline, a restart card replaces the progress bar
 * and repeats the same sequence once the connection is back.
 */
package com.quavano.goodmorningimages.activitys;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.SplashTimerTask;
import app.ads.SplashInterstitialCallback;
import app.util.StringHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quavano.goodmorningimages.R;

import java.util.Objects;

public class SplashActivity extends AppCompatActivity {

    public static String TAG = SplashActivity.class.getSimpleName();
    public CardView cardRestartButton;
    public ProgressBar progressBar;
    public Handler handler;
    public InterstitialAd interstitialAd;
    /**
     * Filled by the database callback; all stay null until it first fires.
     */
    public String interstitialAdId, interstitialOnOff, interstitialNo, adType;
    /**
     * adLoadTime is in milliseconds and stays 0 until the config arrives.
     */
    public int adLoadTime, interstitialCount;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * adMainKey names the preferences file; splashCountKey is the counter key inside it.
     */
    public String onValue = "ON", adMainKey = "ADSMAINADMB", splashCountKey = "SPLASHCOUNT";
    public int splashAdCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        FirebaseAnalytics.getInstance(this);
        cardRestartButton = (CardView) findViewById(R.id.cardView_restart_btn);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The editor is created once and reused for every counter write in the callback.
        prefs = getSharedPreferences(adMainKey, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        if (!isNetworkAvailable()) {
            // The 500 ms delay lets the layout show before it switches to the restart card.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SplashActivity.this, "Please Check your Internet Connection!", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    cardRestartButton.setVisibility(View.VISIBLE);
                }
            }, 500);
        } else {
            // Started before the 2000 ms wait below so the config can arrive before adType and
            // adLoadTime are read.
            loadInterstitialConfig();  // Start Load Ad First
            progressBar.setVisibility(View.VISIBLE);
            cardRestartButton.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // "FB" always uses 2000 ms. Otherwise the configured AdLoadTime is used, or
                    // 3500 ms if it is 0. Example: no callback within 2000 ms leaves adType null
                    // and adLoadTime 0, so the delay is 3500.
                    if ("FB".equals(adType)) {
                        adLoadTime = 2000;
                        scheduleSplash(SplashActivity.this, adLoadTime);
                    } else {
                        if (adLoadTime == 0) {
                            adLoadTime = 3500;
                        }
                        scheduleSplash(SplashActivity.this, adLoadTime);
                    }
                }
            }, 2000);
        }

        // Repeats the startup sequence with a 2500 ms wait. Each tap attaches another database
        // listener, and earlier ones stay attached.
        cardRestartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    loadInterstitialConfig();  // Start Load Ad First
                    progressBar.setVisibility(View.VISIBLE);
                    cardRestartButton.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ("FB".equals(adType)) {
                                adLoadTime = 2000;
                                scheduleSplash(SplashActivity.this, adLoadTime);
                            } else {
                                if (adLoadTime == 0) {
                                    adLoadTime = 3500;
                                }
                                scheduleSplash(SplashActivity.this, adLoadTime);
                            }
                        }
                    }, 2500);
                } else {
                    Toast.makeText(SplashActivity.this, "Please Check your Internet Connection!", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    cardRestartButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A fresh Handler replaces any earlier one. When offline, nothing is scheduled and the splash
     * stays on the progress bar.
     */
    public static void scheduleSplash(SplashActivity activity, long time) {
        activity.handler = new Handler();
        if (!activity.isNetworkAvailable()) {
            Toast.makeText(activity, "Please ON Internet Connection!", Toast.LENGTH_SHORT).show();
        } else
        activity.handler.postDelayed(new SplashTimerTask(activity), time);
    }

    public void loadInterstitialConfig() {
        // addValueEventListener keeps firing on every later change to this node, not just once.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("ADS").child("MainInters");
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Every child must exist, or a NullPointerException is thrown inside the callback.
                // A non-integer AdLoadTime throws NumberFormatException below.
                interstitialNo = Objects.requireNonNull(dataSnapshot.child("IntersNo").getValue()).toString();
                interstitialAdId = Objects.requireNonNull(dataSnapshot.child("InterAdID").getValue()).toString();
                Objects.requireNonNull(dataSnapshot.child("InterFB").getValue()).toString();
                interstitialOnOff = Objects.requireNonNull(dataSnapshot.child("InterONOFF").getValue()).toString();
                adType = Objects.requireNonNull(dataSnapshot.child("adType").getValue()).toString();

                String adLoadTimes = Objects.requireNonNull(dataSnapshot.child("AdLoadTime").getValue()).toString();
                Log.e(TAG, "Splash GetInterData - " + interstitialNo + " -- " + interstitialAdId
                        + " -- " + interstitialOnOff + " -- " + adLoadTime);

                // Parsed after the log line, so the log shows the previous adLoadTime.
                adLoadTime = Integer.parseInt(adLoadTimes);
                interstitialCount = StringHelper.parseCount(interstitialNo, interstitialCount);

                String finalInterstitialNo = String.valueOf(interstitialCount);
                String finalInterstitialOnOff = interstitialOnOff;
                String finalInterstitialAdId = interstitialAdId;
                String finalAdType = adType;
                // The stored counter defaults to 1 on the first launch.
                int count = prefs.getInt(splashCountKey, 1);
                Log.e(TAG, "Splash Ad count == " + count);

                // Clamps the stored counter when the configured number drops. Example: stored 5
                // with IntersNo 2 becomes 2, which then matches below.
                if (Integer.parseInt(finalInterstitialNo) < count) {
                    prefsEditor.putInt(splashCountKey, Integer.parseInt(finalInterstitialNo));
                    prefsEditor.commit();
                }

                int actualCount = prefs.getInt(splashCountKey, 1);
                int interstitialCount = Integer.parseInt(finalInterstitialNo);
                // The counter is not reset on a match, so once it reaches the configured number
                // every later callback takes this branch. Example: with N=3, stored values go
                // 1→2→3 and then stay 3.
                if (actualCount == interstitialCount) {
                    if (onValue.equals(finalInterstitialOnOff)) {
                        Log.e(TAG, "Splash Inters is == ON - " + actualCount);
                        if ("ADMB".equals(finalAdType)) {
                            AdRequest.Builder builder = new AdRequest.Builder();
                            // Only the "ADMB" type loads an ad here; loading is asynchronous and
                            // its result goes to SplashInterstitialCallback.
                            InterstitialAd.load(SplashActivity.this, finalInterstitialAdId, builder.build(), new SplashInterstitialCallback(SplashActivity.this));
                        } else {
                            Log.e(TAG, "Splash Ad not Admb type ad");
                        }
                    } else {
                        Log.e(TAG, "Splash AM is OFF");
                    }
                } else {
                    // commit writes synchronously, so the next callback's getInt sees the
                    // incremented count.
                    splashAdCount = actualCount + 1;
                    prefsEditor.putInt(splashCountKey, splashAdCount);
                    prefsEditor.commit();
                }
            }

            // Errors are ignored; the fields keep their earlier values, so the delayed runnable
            // falls back to its defaults.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.isAvailable())
                return true;
        }
        // Every false result shows this toast, so scheduleSplash shows two toasts when offline.
        Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }
}
