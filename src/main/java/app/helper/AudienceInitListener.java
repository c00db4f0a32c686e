/*
 * Logs the message from the Audience Network initialization result under the FBAudienceNetwork
 * tag.
 */
package app.helper;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class AudienceInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.e("FBAudienceNetwork",initResult.getMessage());
    }
}
