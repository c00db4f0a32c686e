/*
 * Glide target that turns a loaded bitmap into a share intent for the image slider. The bitmap is
 * written out through saveBitmapToShareUri and attached as EXTRA_STREAM. A text line built from
 * the app_name_share string and the package name goes with it, and the intent is sent as
 * ACTION_SEND.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.quavano.goodmorningimages.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

public class ShareImageTarget extends CustomTarget<Bitmap> {
    public final FullPageImageSlideActivity activity;
    public final Context context;
    /**
     * Chooses the target: "w" pins one fixed package, and any other value leaves the target open.
     */
    public final String shareType;

    public ShareImageTarget(FullPageImageSlideActivity activity, Context context, String shareType) {
        super();
        this.activity = activity;
        this.context = context;
        this.shareType = shareType;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        Toast.makeText(activity, "Image Not Loaded", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {


        Intent waIntent = new Intent("android.intent.action.SEND");
        waIntent.setType("image/*");
        waIntent.putExtra("android.intent.extra.TEXT", "Download *" + activity.getString(R.string.app_name_share) + "* App Now Click this link : \n http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        waIntent.putExtra(Intent.EXTRA_STREAM, FullPageImageSlideActivity.saveBitmapToShareUri(activity, bitmap, context));
        if (shareType.equals("w")) {
            waIntent.setPackage("com.whatsapp");
        }

        // If the activity cannot start, for example because no app matches, the exception is
        // caught and answered with a toast instead of a crash.
        try {
            activity.startActivity(waIntent);
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(activity, "WhatApp Not Install in Your Device.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadCleared(Drawable drawable) {}
}
