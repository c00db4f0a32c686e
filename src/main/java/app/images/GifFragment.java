package app.images;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.GifListAdapter;
import app.model.ImageItem;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavano.goodmorningimages.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Loads GIF entries from the "Gifs" reference into a shuffled two-column grid, reloading on swipe.
 */
public class GifFragment extends Fragment {

    public static String TAG = GifFragment.class.getSimpleName();
    public RecyclerView recycler;
    public SwipeRefreshLayout swipeRefresh;

    public LinearLayoutManager layoutManager;
    public DatabaseReference gifsRef;
    public List<ImageItem> items;
    public GifListAdapter adapter;


    public GifFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_gifs, container, false);

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(v.getContext());


        recycler = (RecyclerView) v.findViewById(R.id.recycler_gif);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);

        // One list instance shared by every load. The value listener appends to it, and the
        // adapter is built from it.
        items = new ArrayList<>();

        loadGifs(v);

        // Reload the gifs on swipe refresh
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Cleared first because each load appends to this same list; without it a
                        // refresh would duplicate every entry.
                        items.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        loadGifs(v);
                    }
                }
        );

        return v;
    }

    //Load gifs method
    public final void loadGifs(final View v){

        // The spinner goes off only in the callbacks, after success or error.
        swipeRefresh.setRefreshing(true);

        gifsRef = FirebaseDatabase.getInstance().getReference("Gifs");

        final ValueEventListener gifValueEventListener = new ValueEventListener(){

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Only inside this branch is the grid built. The list
                // is shuffled, so the order changes on every load.
                if (dataSnapshot.exists()) {

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        String idString = ds.getKey();
                        String image = ds.child("image").getValue(String.class);

                        //Data model class constructor to hold data
                        ImageItem items1 = new ImageItem(Integer.parseInt(Objects.requireNonNull(idString)), image);
                        items.add(items1);
                        Log.d(TAG, "Images Is loaded in Model Class");

                    }

                    //initialize the grid layout manager
                    layoutManager = new GridLayoutManager(v.getContext(), 2);

                    //Set features of the RecyclerView : size and lenght based .It won't change im my case
                    recycler.setHasFixedSize(true);

                    //Set Layout manager
                    recycler.setLayoutManager(layoutManager);

                    //Suffle items
                    Collections.shuffle(items);

                    //Creating our custom GifListAdapter
                    adapter = new GifListAdapter(v.getContext(), items);

                    //Set custom object
                    recycler.setAdapter(adapter);


                    //If everything is fine, make the SwipeRefresh OFF
                    swipeRefresh.setRefreshing(false);
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

                // On error the spinner stops and the list keeps whatever it held, which is empty
                // after a refresh.
                swipeRefresh.setRefreshing(false);
                Log.d(TAG, "Failed to read Images ", error.toException());
            }


        };

        // Each call to loadGifs passes a new listener object.
        gifsRef.addValueEventListener(gifValueEventListener);

    }
}
