// Stand-in for com.facebook.ads.AdSettings (Audience Network SDK): no network, no ad content.
// Why: audience-network-sdk loads a DEX at run time and never answers on the JVM.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/** Settings are only kept; no request is ever sent. */
public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();
    private static IntegrationErrorMode integrationErrorMode;

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE,
        INTEGRATION_ERROR_CALLBACK_MODE
    }
}
