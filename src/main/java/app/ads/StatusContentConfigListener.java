/*
 * Copies the custom ad's title, description, image URL, button text and link from a Firebase
 * Realtime Database snapshot into fields of the status activity on each data change.
 */
package app.ads;

import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class StatusContentConfigListener implements ValueEventListener {
    public final FullPageStatusActivity activity;

    public StatusContentConfigListener(final FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(final DataSnapshot mFirebaseRemoteConfig) {
        // Each child is read directly, so an absent child sets its field to null, because getValue
        // returns null for a node without data.
        activity.adTitle = mFirebaseRemoteConfig.child("Title").getValue(String.class);
        activity.adDesc = mFirebaseRemoteConfig.child("Desc").getValue(String.class);
        activity.adImageUrl = mFirebaseRemoteConfig.child("ImageUrl").getValue(String.class);
        activity.adButtonText = mFirebaseRemoteConfig.child("BtnText").getValue(String.class);
        activity.adUrl = mFirebaseRemoteConfig.child("UrlLink").getValue(String.class);
    }

    @Override
    public void onCancelled(final DatabaseError databaseError) {
    }
}
