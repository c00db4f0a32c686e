package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.quavano.goodmorningimages.activitys.ImageOfTheDayActivity;

import c.b.a.s.k.c_2;
import c.b.a.s.l.b_2;

/**
 * Image target that saves the delivered bitmap to the gallery once the image has loaded.
 */
public class ImageOfTheDaySaveTarget extends c_2 {
    public final ImageOfTheDayActivity activity;

    public ImageOfTheDaySaveTarget(final ImageOfTheDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final Object o, final b_2 glideAnimation) {
        final Bitmap bitmap = (Bitmap) o;
        ImageOfTheDayActivity.saveImageToGallery(activity, bitmap);
    }

    @Override
    public void a(final Drawable placeholder) {
        // Nothing is saved; only a long toast is shown.
        Toast.makeText(activity, "Image Not Loaded", Toast.LENGTH_LONG).show();
    }

    @Override
    public void c(final Drawable placeholder) {

    }
}
