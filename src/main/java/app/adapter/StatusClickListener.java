/*
 * Click handler for a status row: it opens FullPageStatusActivity and passes the row's bound
 * position, its status text and the adapter's full status list.
 */
package app.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.model.FavoriteItem;
import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

import java.util.ArrayList;

public class StatusClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;
    public final FavoriteItem status;

    public StatusClickListener(StatusAdapter adapter, int position, FavoriteItem status) {
        this.adapter = adapter;
        this.position = position;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(v.getContext(), FullPageStatusActivity.class);
        i.putExtra("position", position);
        i.putExtra("status", status.status);
        // The adapter's list is read at tap time and must be an ArrayList of Parcelable items, or
        // the cast throws.
        i.putParcelableArrayListExtra("StatusList", (ArrayList<? extends Parcelable>) adapter.statuses);
        v.getContext().startActivity(i);
    }
}
