package app.ads;

import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

import c.c.d.p.b_2;
import c.c.d.p.c_2;
import c.c.d.p.s;
import c.c.d.p.w.z0.o.a_2;

/**
 * Copies the custom ad title, description, image, button text and link from remote config into the
 * activity.
 */
public class StatusContentConfigListener implements s {
    public final FullPageStatusActivity activity;

    public StatusContentConfigListener(final FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final b_2 mFirebaseRemoteConfig) {
        // Each field is taken as a String straight from its key. No default or check is applied
        // here.
        activity.customAdTitle = a_2.a(mFirebaseRemoteConfig.a("Title").a.l.getValue(), String.class);
        activity.customAdDesc = a_2.a(mFirebaseRemoteConfig.a("Desc").a.l.getValue(), String.class);
        activity.customAdImageUrl = a_2.a(mFirebaseRemoteConfig.a("ImageUrl").a.l.getValue(), String.class);
        activity.customAdButtonText = a_2.a(mFirebaseRemoteConfig.a("BtnText").a.l.getValue(), String.class);
        activity.customAdUrl = a_2.a(mFirebaseRemoteConfig.a("UrlLink").a.l.getValue(), String.class);
    }

    /**
     * Errors are ignored and the previous values stay.
     */
    @Override
    public void a(final c_2 databaseError) {
    }
}
