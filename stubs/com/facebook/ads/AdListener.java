// Stand-in for com.facebook.ads.AdListener (Audience Network SDK): no network, no ad content.
// Why: audience-network-sdk loads a DEX at run time and never answers on the JVM.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
