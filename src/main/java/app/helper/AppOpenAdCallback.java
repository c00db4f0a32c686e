package app.helper;

import c.c.b.b.a.a_2;
import c.c.b.b.a.l;

import com.quavano.goodmorningimages.utils.AppOpenManager;

/**
 * Keeps AppOpenManager.isShowingAd in step: b() sets it, while a() clears it, drops the held ad
 * and loads the next one.
 */
public class AppOpenAdCallback extends l {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void a(a_2 error) {

    }

    @Override
    public void a() {
        // Nulled before loadAd so the shown ad is never reused.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void b() {
        AppOpenManager.isShowingAd = true;
    }
}
