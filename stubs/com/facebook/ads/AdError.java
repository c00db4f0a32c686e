// Stand-in for com.facebook.ads.AdError (Audience Network SDK): no network, no ad content.
// Why: audience-network-sdk loads a DEX at run time and never answers on the JVM.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
