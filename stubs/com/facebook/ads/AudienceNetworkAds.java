// Stand-in for com.facebook.ads.AudienceNetworkAds (Audience Network SDK): no network, no ad content.
// Why: audience-network-sdk loads a DEX at run time and never answers on the JVM.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Nothing to start: initialize reports success to its listener later on the main thread. */
public class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        String getMessage();
    }

    public static class InitSettingsBuilder {
        private InitListener initListener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            initListener = listener;
            return this;
        }

        public void initialize() {
            new Handler(Looper.getMainLooper()).post(() -> {
                initialized = true;
                if (initListener != null) {
                    initListener.onInitialized(() -> "Initialized (stand-in, no network)");
                }
            });
        }
    }
}
