/*
 * Copies the text of a custom ad from a config snapshot onto FavoriteActivity: title, description,
 * image URL, button text and link. The activity reads these values later when it shows the ad.
 */
package app.ads;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.quavano.goodmorningimages.activitys.FavoriteActivity;

public class FavoriteConfigListener implements ValueEventListener {

    public final FavoriteActivity activity;

    public FavoriteConfigListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot remoteConfig) {
        // Each read yields null when that child is missing. Every new snapshot overwrites all five
        // earlier values.
        activity.adTitle = remoteConfig.child("Title").getValue(String.class);
        activity.adDescription = remoteConfig.child("Desc").getValue(String.class);
        activity.adImageUrl = remoteConfig.child("ImageUrl").getValue(String.class);
        activity.adButtonText = remoteConfig.child("BtnText").getValue(String.class);
        activity.adLink = remoteConfig.child("UrlLink").getValue(String.class);
    }

    /**
     * Read errors are dropped, so the last values copied stay in place.
     */
    @Override
    public void onCancelled(DatabaseError remoteConfigException) {

    }
}
