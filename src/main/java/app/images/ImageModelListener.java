/*
 * Rebuilds an ImagesFragment's list each time its database node changes. Every child becomes an
 * ImageItem whose id is the child key parsed as an int and whose image is the "image" value. The
 * list is then shuffled and shown in a new two-column grid, and the refresh spinner stops. Keys
 * must be numeric, because a key such as "a1" makes Integer.parseInt throw.
 */
package app.images;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ImageListAdapter;
import app.model.ImageItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;
import java.util.Objects;

public class ImageModelListener implements ValueEventListener {
    public final ImagesFragment fragment;
    public final View view;

    public ImageModelListener(ImagesFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // The listener runs on every update, so the list is cleared first. Without this, items
            // from the previous snapshot would stay and repeat.
            fragment.images.clear();
            for (DataSnapshot result : snapshot.getChildren()) {
                String id = result.getKey();
                String image = result.child("image").getValue(String.class);

                ImageItem imageItem = new ImageItem(Integer.parseInt(Objects.requireNonNull(id)), image);
                fragment.images.add(imageItem);
                Log.d(ImagesFragment.TAG, "Images Is loaded in Model Class");
            }

            // GridLayoutManager extends LinearLayoutManager, so it fits the fragment's
            // layoutManager field.
            fragment.layoutManager = new GridLayoutManager(view.getContext(), 2);
            fragment.recyclerView.setHasFixedSize(true);
            fragment.recyclerView.setLayoutManager(fragment.layoutManager);
            // The shuffle runs before the adapter is built, so the order changes on every update
            // and refresh.
            Collections.shuffle(fragment.images);
            fragment.adapter = new ImageListAdapter(view.getContext(), fragment.images);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.swipeRefreshLayout.setRefreshing(false);
        } else {
            // An absent or empty node only stops the spinner and leaves the grid already on screen
            // unchanged.
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        Log.d(ImagesFragment.TAG, "Failed to read Images - ", error.toException());
    }
}
