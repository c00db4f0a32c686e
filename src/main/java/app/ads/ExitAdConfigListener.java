/*
 * Reacts to an ad configuration snapshot by filling the main activity's exit dialog with one ad,
 * chosen by the stored flags. The four values are read at once, and a runnable posted 1.5 seconds
 * later checks the network and the on/off value. An AdType equal to facebookFlag loads a native
 * ad, which NativeAdLoadListener later draws into the dialog. An AdType equal to admobFlag builds
 * a medium rectangle banner in the dialog's banner container. Any other AdType, no network, or an
 * off value leaves the dialog untouched, and read errors are ignored.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.MainActivity;

public class ExitAdConfigListener implements ValueEventListener {

    public final MainActivity activity;

    public ExitAdConfigListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDataChange(DataSnapshot data) {

        // ONOFF, BannerAM, NativeFB and AdType are each expected to hold a value, since toString
        // is called on every one of them.
        final String onOff = data.child("ONOFF").getValue().toString();
        final String bannerId = data.child("BannerAM").getValue().toString();
        final String nativeId = data.child("NativeFB").getValue().toString();
        final String flagVal = data.child("AdType").getValue().toString();


        // A Handler made with no argument posts to the looper of the thread running onDataChange.
        // The four values are final locals, so the delayed runnable uses this snapshot even if a
        // later one arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                if (activity.isNetworkAvailable()) {
                    Log.e(MainActivity.TAG, "Native ad FB - " + nativeId + " == admb bnr- " + bannerId);
                    // The remote ONOFF value must equal the activity's onFlag exactly, because
                    // equals is case sensitive, before any ad is requested.
                    if (activity.onFlag.equals(onOff)) {
                        ScrollView nativeView = activity.exitDialog.findViewById(R.id.fb_native_exit);
                        RelativeLayout bannerLayout = activity.exitDialog.findViewById(R.id.banner_container_exit);
                        if (activity.facebookFlag.equals(flagVal)) {
                            // Only one of the two containers is visible at a time: the native
                            // scroll view for this network, or the banner container for the other.
                            bannerLayout.setVisibility(View.GONE);
                            nativeView.setVisibility(View.VISIBLE);
                            // The ad is stored on the activity before loading, because
                            // NativeAdLoadListener compares the ad it is called with against
                            // activity.nativeAd and ignores any other.
                            activity.nativeAd = new NativeAd(activity, nativeId);
                            NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(activity);
                            NativeAdBase nativeAdBase = activity.nativeAd;
                            nativeAdBase.loadAd(nativeAdBase.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                        } else if (activity.admobFlag.equals(flagVal)) {
                            bannerLayout.setVisibility(View.VISIBLE);
                            nativeView.setVisibility(View.GONE);
                            AdView adView = new AdView(activity);
                            adView.setAdUnitId(bannerId);
                            // MEDIUM_RECTANGLE is the fixed 300x250 dp size. The view is added to
                            // the container after loadAd is called, and its listener only logs the
                            // outcome.
                            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            AdRequest.Builder builder = new AdRequest.Builder();
                            adView.loadAd(builder.build());
                            bannerLayout.addView(adView);
                            adView.setAdListener(new ExitBannerListener(activity));
                        }
                    } else {
                        Log.e(MainActivity.TAG, "Exit Dialog - ad - NO");
                    }
                }
            }
        }, 1500);

    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
