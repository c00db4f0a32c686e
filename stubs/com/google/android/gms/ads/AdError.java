// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads SDK): no network, no ad content.
// Why: play-services-ads 20+ does not resolve in this build and 19.0.1 lacks the API the app calls.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
