/*
 * Fills the fragment's two-column category grid from the CategoriesOther database node, replacing
 * the placeholder tiles shown at start. onDataChange rebuilds the remote list from each child's
 * title and image, then installs a new CategoryAdapter on the fragment's cateRecycler. It wires
 * taps to record the choice on the fragment and hand off to
 * ImagesCategoryFragment.showBackInterstitial. The listener writes straight into the fragment's
 * public fields and into the lists it was given, so it shares that state with the fragment and
 * with DayDataListener, which overwrites the same layoutManager field.
 */
package app.images;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.CategoryAdapter;
import app.callback.ItemClickListener;
import app.model.ImageCategory;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

public class CategoryDataListener implements ValueEventListener {
    public final ImagesCategoryFragment fragment;
    /**
     * Placeholder list the fragment's first adapter was built on; it is emptied once real data
     * arrives.
     */
    public final List defaultItems;
    public final List remoteItems;
    public final View rootView;

    public CategoryDataListener(ImagesCategoryFragment imagesFragment, List defaults, List remote, View root) {
        this.fragment = imagesFragment;
        this.defaultItems = defaults;
        this.remoteItems = remote;
        this.rootView = root;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A missing node leaves the placeholder grid and its loading-toast click handler in place.
        if (snapshot.exists()) {
            // Both lists are cleared because the listener stays registered and runs again on every
            // change under the node; without this, each update would append another copy of every
            // child to remoteItems.
            defaultItems.clear();
            remoteItems.clear();
            Log.e(ImagesCategoryFragment.TAG, "ImagesFragment Data Exists");

            for (DataSnapshot child : snapshot.getChildren()) {
                String title = child.child("title").getValue(String.class);
                String image = child.child("image").getValue(String.class);
                ImageCategory imageCategory = new ImageCategory(image, title);
                remoteItems.add(imageCategory);
            }

            // A new layout manager and adapter replace the placeholder ones, so
            // CategoryLoadingClickListener stops receiving taps from this point on.
            fragment.layoutManager = new GridLayoutManager(rootView.getContext(), 2);
            fragment.cateRecycler.setHasFixedSize(true);
            fragment.cateRecycler.setLayoutManager(fragment.layoutManager);
            fragment.cateAdapter = new CategoryAdapter(rootView.getContext(), remoteItems);
            fragment.cateRecycler.setAdapter(fragment.cateAdapter);
            fragment.cateAdapter.itemClickListener = new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes remoteItems, the same list the adapter was built on, so the
                    // tapped tile and the recorded title match; "Other" makes launchImageActivity
                    // leave out the Day extra.
                    fragment.selectedTitle = ((ImageCategory) remoteItems.get(position)).subtitle;
                    fragment.selectedType = "Other";
                    ImagesCategoryFragment.showBackInterstitial(fragment, view, fragment.selectedTitle);
                }
            };
            fragment.cateAdapter.notifyDataSetChanged();

            Log.e(ImagesCategoryFragment.TAG, "ImagesFragment All Data Read");
        }
    }

    @Override
    public void onCancelled(DatabaseError cError) {
        Toast.makeText(rootView.getContext(), "Something wnt wrong, Please try again.", Toast.LENGTH_SHORT).show();
    }
}
