/*
 * Glide target the image slider uses to save an image. Once Glide delivers the bitmap, the static
 * saveImageJpeg on the slider activity does the writing. The target itself keeps no reference to
 * the bitmap, which is why onLoadCleared has nothing to release.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

/**
 * Passes a loaded image bitmap to saveImageJpeg. In onLoadFailed it shows "Image Not Loaded" and
 * saves nothing.
 */
public class WallpaperImageTarget extends CustomTarget<Bitmap> {
    public final FullPageImageSlideActivity activity;

    public WallpaperImageTarget(FullPageImageSlideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        FullPageImageSlideActivity.saveImageJpeg(activity, bitmap);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        Toast.makeText(activity, "Image Not Loaded", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }
}
