// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK): no network, no ad content.
// Why: play-services-ads 20+ does not resolve in this build and 19.0.1 lacks the API the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty view. loadAd answers later on the main thread: loaded when the ad unit id is non-empty. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean loaded = !TextUtils.isEmpty(adUnitId);
        // The listener is read when the answer comes, as the app may set it after loadAd.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                // 1 = ERROR_CODE_INVALID_REQUEST
                adListener.onAdFailedToLoad(new LoadAdError(1, "empty ad unit id", "com.google.android.gms.ads"));
            }
        });
    }
}
