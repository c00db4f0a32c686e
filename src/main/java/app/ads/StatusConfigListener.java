/*
 * Copies the five custom-ad fields (title, description, image URL, button text and link) from a
 * Firebase snapshot into the status activity. Each change overwrites all of them. A missing child
 * sets its field to null, and without an exists check a missing node clears every field.
 */
package app.ads;

import com.quavano.goodmorningimages.activitys.StatusActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class StatusConfigListener implements ValueEventListener {
    public final StatusActivity activity;

    public StatusConfigListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        activity.adTitle = snapshot.child("Title").getValue(String.class);
        activity.adDescription = snapshot.child("Desc").getValue(String.class);
        activity.adImageUrl = snapshot.child("ImageUrl").getValue(String.class);
        activity.adButtonText = snapshot.child("BtnText").getValue(String.class);
        activity.adLink = snapshot.child("UrlLink").getValue(String.class);
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
