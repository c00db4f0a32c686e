// Stand-in for com.facebook.ads.AdSize (Audience Network SDK): no network, no ad content.
// Why: audience-network-sdk loads a DEX at run time and never answers on the JVM.
package com.facebook.ads;

public final class AdSize {
    /** Full width, 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
