// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK): no network, no ad content.
// Why: play-services-ads 20+ does not resolve in this build and 19.0.1 lacks the API the app calls.
package com.google.android.gms.ads;

public final class AdSize {
    /** 320x50 banner. */
    public static final AdSize BANNER = new AdSize();
    /** 300x250 banner. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
