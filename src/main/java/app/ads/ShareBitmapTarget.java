/*
 * Glide target that shares a loaded bitmap from the image-of-the-day screen. Once the bitmap
 * arrives, it builds an ACTION_SEND intent with a promotion text and the stream URI from the
 * activity's createShareUri, optionally pinned to the com.whatsapp package, and starts it. A
 * failed load shows a toast instead.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.ImageOfTheDayActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ShareBitmapTarget extends CustomTarget<Bitmap> {
    public final ImageOfTheDayActivity activity;
    public final Context context;
    public final String shareType;

    public ShareBitmapTarget(final ImageOfTheDayActivity activity, final Context context, final String shareType) {
        this.activity = activity;
        this.context = context;
        this.shareType = shareType;
    }

    @Override
    public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> glideAnimation) {
        final Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        // The text names the app through its app_name_share string and links to this package's
        // store page, built from getPackageName.
        shareIntent.putExtra("android.intent.extra.TEXT", "Download *" + activity.getString(R.string.app_name_share) + "* App Now Click this link : \n http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        shareIntent.putExtra("android.intent.extra.STREAM", ImageOfTheDayActivity.createShareUri(activity, bitmap, context));
        // Only a shareType of exactly "w" pins the package. Any other value, such as "s", lets the
        // system resolve any app that handles image sends.
        if (shareType.equals("w")) {
            shareIntent.setPackage("com.whatsapp");
        }
        // If no activity can handle the intent, the exception is caught and a short toast is shown
        // instead of crashing.
        try {
            activity.startActivity(shareIntent);
        } catch (final Exception e) {
            e.fillInStackTrace();
            Toast.makeText(activity, "WhatApp Not Install in Your Device.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadFailed(final Drawable placeholder) {
        Toast.makeText(activity, "Image Not Loaded", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoadCleared(final Drawable placeholder) {

    }
}
