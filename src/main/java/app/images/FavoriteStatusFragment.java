package app.images;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StatusAdapter;
import app.helper.FavoritesDatabase;
import app.model.FavoriteItem;

import com.quavano.goodmorningimages.R;

import java.util.Collections;
import java.util.List;

/**
 * Shows saved status favorites as a single-column list, newest first, or a message when there are
 * none.
 */
public class FavoriteStatusFragment extends Fragment {

    public RecyclerView recycler;
    public SwipeRefreshLayout swipeRefresh;

    public FavoritesDatabase favoriteStore;
    public List<FavoriteItem> items;
    public Context context ;
    public TextView emptyText;

    public StatusAdapter adapter;
    public LinearLayoutManager layoutManager;

    public FavoriteStatusFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_favo_status, container, false);

        //We need to get instance of of RecyclerView to attach an Adapter to it
        recycler = (RecyclerView) v.findViewById(R.id.recyclerview_favo_status);

        emptyText = (TextView) v.findViewById(R.id.favo_meseg);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);

        favoriteStore = new FavoritesDatabase(v.getContext());

        // The store read is synchronous, so the spinner is turned off again before this method
        // returns.
        swipeRefresh.setRefreshing(true);
        //For Favorite fragment
        items = favoriteStore.getStatusFavorites();

        // An empty store hides the list and shows emptyText. Otherwise the returned list is
        // reversed in place and passed to the adapter.
        if(items.size() != 0){
            //Since this is a list we need a linearlayout manager
            emptyText.setVisibility(View.GONE);
            // Let's set manager
            layoutManager = new LinearLayoutManager(null);
            recycler.setLayoutManager(layoutManager);

            // Reverse the order of Favorites so most recent fave is at top
            Collections.reverse(items);

            //Creating our custom StatusAdapter
            adapter = new StatusAdapter(v.getContext(), items);

            //Set StatusAdapter object
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            recycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }


        //if everything is fine turn swiperefresh off
        swipeRefresh.setRefreshing(false);

        // A swipe re-reads the store and builds a new layout manager and adapter instead of
        // updating the existing ones.
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Reload the adapter
                        swipeRefresh.setRefreshing(true);
                        //Favorite fragment
                        items = favoriteStore.getStatusFavorites();

                        // The same empty check as the first load, but run against the fresh
                        // result.
                        if(items.size() != 0){
                            emptyText.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            // Let's set manager
                            layoutManager = new LinearLayoutManager(context);
                            recycler.setLayoutManager(layoutManager);

                            // Reverse the order of Favorites so most recent fave is at top
                            Collections.reverse(items);

                            //Creating our custom StatusAdapter
                            adapter = new StatusAdapter(v.getContext(), items);

                            //Set StatusAdapter object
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
