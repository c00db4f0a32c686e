package app.images;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.WishCategoryAdapter;
import app.callback.ItemClickListener;
import app.model.ImageCategory;

import java.util.List;

/**
 * Replaces the placeholder wish tiles with remote entries in a two-column grid, and makes taps
 * record the chosen title with language "Hindi".
 */
public class HindiWishesDataListener implements c.c.d.p.s {
    public final WishesFragment fragment;
    public final View rootView;
    public final List defaultItems;
    public final List wishItems;

    public HindiWishesDataListener(WishesFragment wishesFragment, List defaults, List wishes, View root) {
        this.fragment = wishesFragment;
        this.defaultItems = defaults;
        this.wishItems = wishes;
        this.rootView = root;
    }

    @Override
    public void a(c.c.d.p.b_2 snapshot) {
        // When snapshot.a() is false nothing changes, so the earlier list and click handler
        // remain.
        if (snapshot.a()) {
            // Both lists are emptied first so a repeated callback rebuilds the grid rather than
            // appending to it.
            defaultItems.clear();
            wishItems.clear();

            Log.e(WishesFragment.TAG, "WishesFragment Data Exists");
            for (Object item : snapshot.b()) {
                c.c.d.p.b_2 child = (c.c.d.p.b_2) item;
                String title = c.c.d.p.w.z0.o.a_2.a(child.a("title").a.l.getValue(), String.class);
                String image = c.c.d.p.w.z0.o.a_2.a(child.a("image").a.l.getValue(), String.class);
                ImageCategory imageCategory = new ImageCategory(image, title);
                wishItems.add(imageCategory);
            }

            fragment.layoutManager = new GridLayoutManager(rootView.getContext(), 2);
            fragment.hindiRecycler.setHasFixedSize(true);
            fragment.hindiRecycler.setLayoutManager(fragment.layoutManager);
            // A new adapter replaces the previous one, so the click listener must be set on this
            // instance.
            WishCategoryAdapter wishHindiAdapter = new WishCategoryAdapter(rootView.getContext(), wishItems);
            fragment.hindiRecycler.setAdapter(wishHindiAdapter);

            wishHindiAdapter.itemClickListener = new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes wishItems, the list backing this adapter.
                    fragment.title = ((ImageCategory) wishItems.get(position)).subtitle;
                    fragment.language = "Hindi";
                    WishesFragment.showBackInterstitial(fragment, view);
                }
            };

            wishHindiAdapter.notifyDataSetChanged();

            Log.e(WishesFragment.TAG, "WishesFragment All Data Read");
        }
    }

    @Override
    public void a(c.c.d.p.c_2 cError) {
        Toast.makeText(rootView.getContext(), "Something wnt wrong, Please try again.", Toast.LENGTH_SHORT).show();
    }
}
