package app.ads;

import com.quavano.goodmorningimages.activitys.FavoriteActivity;

/**
 * Copies five config values (Title, Desc, ImageUrl, BtnText, UrlLink) into FavoriteActivity's
 * custom ad fields.
 */
public class FavoriteConfigListener implements c.c.d.p.s {

    public final FavoriteActivity activity;

    public FavoriteConfigListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.d.p.b_2 remoteConfig) {
        // Unlike the banner listeners, nothing here checks remoteConfig.a().
        activity.adTitle = c.c.d.p.w.z0.o.a_2.a(remoteConfig.a("Title").a.l.getValue(), String.class);
        activity.adDescription = c.c.d.p.w.z0.o.a_2.a(remoteConfig.a("Desc").a.l.getValue(), String.class);
        activity.adImageUrl = c.c.d.p.w.z0.o.a_2.a(remoteConfig.a("ImageUrl").a.l.getValue(), String.class);
        activity.adButtonText = c.c.d.p.w.z0.o.a_2.a(remoteConfig.a("BtnText").a.l.getValue(), String.class);
        activity.adLink = c.c.d.p.w.z0.o.a_2.a(remoteConfig.a("UrlLink").a.l.getValue(), String.class);
    }

    @Override
    public void a(c.c.d.p.c_2 remoteConfigException) {

    }
}
