/*
 * Fills the English grid of a CategoryFragment from whatever database reference this listener is
 * registered on, replacing its placeholder tiles. Each callback with existing data clears both
 * lists and rebuilds wishItems from every child's title and image. It then sets a two-column
 * GridLayoutManager and a new WishCategoryAdapter on englishRecycler. A tap stores the tile's
 * title and the language "English" on the fragment, then calls
 * CategoryFragment.showBackInterstitial, which reads those fields.
 */
package app.images;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.WishCategoryAdapter;
import app.callback.ItemClickListener;
import app.model.ImageCategory;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

public class EnglishWishesDataListener implements ValueEventListener {
    public final CategoryFragment fragment;
    public final View rootView;
    /**
     * Placeholder list the fragment showed first; emptied once real data arrives.
     */
    public final List defaultItems;
    public final List wishItems;

    public EnglishWishesDataListener(CategoryFragment wishesFragment, List defaults, List wishes, View root) {
        this.fragment = wishesFragment;
        this.defaultItems = defaults;
        this.wishItems = wishes;
        this.rootView = root;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // If the node is absent, the placeholder tiles and their loading handler remain.
        if (snapshot.exists()) {
            // Clearing is needed because the listener fires again on each change; otherwise
            // entries would repeat.
            defaultItems.clear();
            wishItems.clear();

            Log.e(CategoryFragment.TAG, "WishesFragment Data Exists");
            for (DataSnapshot child : snapshot.getChildren()) {
                String title = child.child("title").getValue(String.class);
                String image = child.child("image").getValue(String.class);
                ImageCategory imageCategory = new ImageCategory(image, title);
                wishItems.add(imageCategory);
            }

            fragment.layoutManager = new GridLayoutManager(rootView.getContext(), 2);
            fragment.englishRecycler.setHasFixedSize(true);
            fragment.englishRecycler.setLayoutManager(fragment.layoutManager);
            WishCategoryAdapter wishEnglishAdapter = new WishCategoryAdapter(rootView.getContext(), wishItems);
            fragment.englishRecycler.setAdapter(wishEnglishAdapter);

            wishEnglishAdapter.itemClickListener = new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes wishItems, the list the adapter was built on, so the title
                    // matches the tapped tile.
                    fragment.title = ((ImageCategory) wishItems.get(position)).subtitle;
                    fragment.language = "English";
                    CategoryFragment.showBackInterstitial(fragment, view);
                }
            };

            wishEnglishAdapter.notifyDataSetChanged();

            Log.e(CategoryFragment.TAG, "WishesFragment All Data Read");
        }
    }

    @Override
    public void onCancelled(DatabaseError cError) {
        Toast.makeText(rootView.getContext(), "Something wnt wrong, Please try again.", Toast.LENGTH_SHORT).show();
    }
}
