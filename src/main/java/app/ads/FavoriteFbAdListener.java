/*
 * Facebook banner callback for the favorites screen. It logs load errors with their message, and
 * successful loads, under the activity's static tag.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.quavano.goodmorningimages.activitys.FavoriteActivity;

public class FavoriteFbAdListener implements AdListener {

    public final FavoriteActivity activity;

    public FavoriteFbAdListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(FavoriteActivity.tag, "FB onError - " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(FavoriteActivity.tag, "FB AdLoaded");
    }

    /**
     * The interface requires click and impression callbacks; here they are left empty, so neither
     * event is recorded.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
