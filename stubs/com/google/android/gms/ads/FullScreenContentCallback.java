// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK): no network, no ad content.
// Why: play-services-ads 20+ does not resolve in this build and 19.0.1 lacks the API the app calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
