package app.ads;

import com.quavano.goodmorningimages.activitys.ImageActivity;

/**
 * Copies the custom ad's title, description, image URL, button text and link into ImageActivity.
 * It shows nothing itself.
 */
public class ImageConfigListener implements c.c.d.p.s {
    public final ImageActivity activity;

    public ImageConfigListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.d.p.b_2 snapshot) {
        activity.adTitle = c.c.d.p.w.z0.o.a_2.a(snapshot.a("Title").a.l.getValue(), String.class);
        activity.adDescription = c.c.d.p.w.z0.o.a_2.a(snapshot.a("Desc").a.l.getValue(), String.class);
        activity.adImageUrl = c.c.d.p.w.z0.o.a_2.a(snapshot.a("ImageUrl").a.l.getValue(), String.class);
        activity.adButtonText = c.c.d.p.w.z0.o.a_2.a(snapshot.a("BtnText").a.l.getValue(), String.class);
        activity.adLink = c.c.d.p.w.z0.o.a_2.a(snapshot.a("UrlLink").a.l.getValue(), String.class);
    }

    /**
     * On a failed read the five ad fields keep their previous values.
     */
    @Override
    public void a(c.c.d.p.c_2 error) {

    }
}
