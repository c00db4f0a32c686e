package app.images;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.GifListAdapter;
import app.helper.FavoritesDatabase;
import app.model.ImageItem;

import com.quavano.goodmorningimages.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows saved GIF favorites in a two-column grid, newest first, or a message when there are none.
 */
public class FavoriteGifFragment extends Fragment {

    public RecyclerView recycler;
    public SwipeRefreshLayout swipeRefresh;

    public FavoritesDatabase favoriteStore;
    public List<ImageItem> items ;
    public TextView emptyText;

    public GifListAdapter adapter;
    public LinearLayoutManager layoutManager;

    public FavoriteGifFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_favo_gif, container, false);

        //We need to get instance of of RecyclerView to attach an Adapter to it
        recycler = (RecyclerView) v.findViewById(R.id.recyclerview_favo_status);

        emptyText = (TextView) v.findViewById(R.id.favo_meseg);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);

        favoriteStore = new FavoritesDatabase(v.getContext());
        items = new ArrayList<>();


        // The favorites are read synchronously on this thread, so the spinner is turned off again
        // before this method returns.
        swipeRefresh.setRefreshing(true);
        //For Favorite fragment
        items = favoriteStore.getGifFavorites();

        // An empty store hides the grid and shows emptyText. Otherwise Collections.reverse
        // reorders the returned list in place, and the adapter gets that same list.
        if(items.size() != 0){
            emptyText.setVisibility(View.GONE);
            // Let's set manager
            layoutManager = new GridLayoutManager(v.getContext(),2);
            // Two columns here, while FavoriteStatusFragment uses a single-column list.
            recycler.setLayoutManager(layoutManager);

            // Reverse the order of Favorites so most recent fave is at top
            Collections.reverse(items);

            //Creating our custom GifListAdapter
            adapter = new GifListAdapter(v.getContext(), items);

            //Set adapter object
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            recycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }


        //If everything is fine turn swiperefresh off
        swipeRefresh.setRefreshing(false);

        // A swipe re-reads the store and builds a new layout manager and adapter instead of
        // updating the existing ones.
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Reload the adapter

                        swipeRefresh.setRefreshing(true);
                        // This empties the list the current adapter was built with before the
                        // variable points to the fresh result.
                        items.clear();
                        items = favoriteStore.getGifFavorites();

                        if(items.size() != 0){
                            emptyText.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            // Let's set manager
                            layoutManager = new GridLayoutManager(v.getContext(),2);
                            recycler.setLayoutManager(layoutManager);

                            // Reverse the order of Favorites so most recent fave is at top
                            Collections.reverse(items);

                            //Creating our custom GifListAdapter
                            adapter = new GifListAdapter(v.getContext(), items);

                            //Set adapter object
                            recycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            recycler.setVisibility(View.GONE);
                            emptyText.setVisibility(View.VISIBLE);
                        }

                        swipeRefresh.setRefreshing(false);
                    }
                }
        );

        return v;
    }


}
