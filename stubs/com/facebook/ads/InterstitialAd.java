// Stand-in for com.facebook.ads.InterstitialAd (Audience Network SDK): no network, no ad content.
// Why: audience-network-sdk loads a DEX at run time and never answers on the JVM.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * loadAd answers later on the main thread: loaded when the placement id is non-empty. show on a
 * loaded ad reports displayed and then dismissed, so the app's flow after the ad goes on.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        adListener = config.adListener;
        final boolean loaded = !TextUtils.isEmpty(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            // No listener: destroyed before the answer came.
            if (adListener == null) {
                return;
            }
            adLoaded = loaded;
            if (loaded) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError("empty placement id"));
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /** Returns false, and reports nothing, when no ad is loaded. */
    public boolean show() {
        if (!adLoaded) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onInterstitialDisplayed(this);
                adListener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    /** Answers still pending after destroy go nowhere. */
    public void destroy() {
        adListener = null;
        adLoaded = false;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            adListener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener);
        }
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener adListener;

        private InterstitialLoadAdConfig(InterstitialAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
