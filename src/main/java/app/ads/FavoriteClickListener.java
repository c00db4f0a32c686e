/*
 * Toggles whether the status at the activity's current position is a favorite, and keeps the heart
 * icon and the list adapter in step with the stored favorites.
 */
package app.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class FavoriteClickListener implements View.OnClickListener {
    public final FullPageStatusActivity activity;

    public FavoriteClickListener(FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String status = activity.statusList.get(activity.position).status;

        // isFavorite decides the branch, so one click removes an existing entry and the next adds
        // it back. Only the add path shows a toast.
        if (activity.isFavorite(status)) {
            activity.favoritesDatabase.removeStatusFavorite(status, activity);
            activity.favoriteButton.setImageResource(R.drawable.ic_favorite_border_white_24dp);
        } else {
            // Adds one row to FAVORITE_LIST with the status text in its status column, then closes
            // the writable handle.
            SQLiteDatabase db = activity.favoritesDatabase.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("status", status);
            db.insert("FAVORITE_LIST", null, cv);
            db.close();
            Toast.makeText(activity, "Add to Favorite", Toast.LENGTH_SHORT).show();
            activity.favoriteButton.setImageResource(R.drawable.ic_favorite_pink_24dp);
        }
        // This runs on both paths, so the list redraws with the new favorite state.
        activity.adapter.notifyDataSetChanged();
    }
}
