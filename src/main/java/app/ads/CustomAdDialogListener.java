/*
 * Fills the activity's prebuilt custom ad dialog from ad fields held on the activity, then shows
 * it when the bound view is clicked. Each click reads the title, description, image URL, button
 * text and target URL again, so the dialog shows whatever the activity last stored. It also
 * rewires the close icon and the button card before calling show.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class CustomAdDialogListener implements View.OnClickListener {
    public final FullPageStatusActivity activity;

    public CustomAdDialogListener(FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These are read at click time, not in the constructor, so values the activity sets after
        // this listener was created are used.
        String adTitle = activity.adTitle;
        String adDesc = activity.adDesc;
        String adImageUrl = activity.adImageUrl;
        String adButtonText = activity.adButtonText;
        String adUrl = activity.adUrl;

        Log.e(activity.TAG, "GetCustomAdDialogFromDB Open");
        // All six views are looked up inside customAdDialog, so its content layout must already be
        // set and must contain these ids, or findViewById returns null.
        TextView text_ad_title = activity.customAdDialog.findViewById(R.id.textView_ad_title);
        TextView text_desc = activity.customAdDialog.findViewById(R.id.textView_desc);
        CardView cardView_btn = activity.customAdDialog.findViewById(R.id.cardView_btn);
        ImageView imageView_ad_img = activity.customAdDialog.findViewById(R.id.imageView_ad_img);
        ImageView imageView_close = activity.customAdDialog.findViewById(R.id.imageView_close);
        TextView text_ad_btn = activity.customAdDialog.findViewById(R.id.textView_ad_btn);

        text_ad_title.setText(adTitle);
        text_desc.setText(adDesc);
        text_ad_btn.setText(adButtonText);

        //load the ad image from its url
        Glide.with(activity)
                .load(adImageUrl)
                .placeholder(R.drawable.gm_gif_palceholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView_ad_img);

        // setOnClickListener replaces any earlier listener, so repeated clicks do not stack
        // handlers, and the button gets the adUrl read on this click.
        imageView_close.setOnClickListener(new StatusDismissClickListener(activity));
        cardView_btn.setOnClickListener(new FullPageStatusUrlClickListener(activity, adUrl));

        // The dialog is shown after the text, image request and handlers are in place. The image
        // may still arrive later, because Glide loads it asynchronously and shows the placeholder
        // meanwhile.
        activity.customAdDialog.show();
    }
}
