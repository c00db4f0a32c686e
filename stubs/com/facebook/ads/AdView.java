// Stand-in for com.facebook.ads.AdView (Audience Network SDK): no network, no ad content.
// Why: audience-network-sdk loads a DEX at run time and never answers on the JVM.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RelativeLayout;

/**
 * An empty banner view. loadAd(config) answers later on the main thread: loaded when the
 * placement id is non-empty.
 */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /** Without a listener there is no one to answer. */
    public void loadAd() {
    }

    public void loadAd(AdViewLoadConfig config) {
        adListener = config.adListener;
        final boolean loaded = !TextUtils.isEmpty(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError("empty placement id"));
            }
        });
    }

    /** Answers still pending after destroy go nowhere. */
    public void destroy() {
        adListener = null;
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener adListener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(adListener);
        }
    }

    public static class AdViewLoadConfig {
        private final AdListener adListener;

        private AdViewLoadConfig(AdListener adListener) {
            this.adListener = adListener;
        }
    }
}
