// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK): no network, no ad content.
// Why: play-services-ads 20+ does not resolve in this build and 19.0.1 lacks the API the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
