/*
 * Glide target that receives a decoded Bitmap for the image-of-the-day screen and passes it to the
 * activity's static saveImageToGallery. A failed load shows a long "Image Not Loaded" toast, and
 * clearing does nothing because the target keeps no reference to the bitmap.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.quavano.goodmorningimages.activitys.ImageOfTheDayActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageOfTheDaySaveTarget extends CustomTarget<Bitmap> {
    public final ImageOfTheDayActivity activity;

    public ImageOfTheDaySaveTarget(final ImageOfTheDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> glideAnimation) {
        ImageOfTheDayActivity.saveImageToGallery(activity, bitmap);
    }

    @Override
    public void onLoadFailed(final Drawable placeholder) {
        Toast.makeText(activity, "Image Not Loaded", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoadCleared(final Drawable placeholder) {

    }
}
