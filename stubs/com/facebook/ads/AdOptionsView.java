// Stand-in for com.facebook.ads.AdOptionsView (Audience Network SDK): no network, no ad content.
// Why: audience-network-sdk loads a DEX at run time and never answers on the JVM.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** An empty view: there is no AdChoices icon to show. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
