package app.helper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.quavano.goodmorningimages.utils.AppOpenManager;

/**
 * Keeps AppOpenManager.isShowingAd in step: showing sets it, dismissal clears it, drops the held ad
 * and loads the next one.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Nulled before loadAd so the shown ad is never reused.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
