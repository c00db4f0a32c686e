/*
 * Fills the fragment's horizontal weekday row from the CategoriesDay database node, replacing the
 * seven placeholder day tiles. Each callback with existing data clears both lists and rebuilds
 * dayItems from every child's title and image. It then installs a new horizontal layout manager
 * and a DailyCategoryAdapter on dayRecycler. Taps store the chosen title and the type "Day" on the
 * fragment, so that launchImageActivity adds the Day extra, and then call
 * ImagesCategoryFragment.showBackInterstitial.
 */
package app.images;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DailyCategoryAdapter;
import app.callback.ItemClickListener;
import app.model.ImageCategory;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

public class DayDataListener implements ValueEventListener {
    public final ImagesCategoryFragment fragment;
    public final List defaultDays;
    public final List dayItems;
    public final View rootView;

    public DayDataListener(ImagesCategoryFragment imagesFragment, List defaults, List days, View root) {
        this.fragment = imagesFragment;
        this.defaultDays = defaults;
        this.dayItems = days;
        this.rootView = root;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Without data the placeholder days and DayLoadingClickListener stay active.
        if (snapshot.exists()) {
            // Cleared on every call because this listener stays registered; repeated changes would
            // otherwise stack duplicate days.
            defaultDays.clear();
            dayItems.clear();

            Log.e(ImagesCategoryFragment.TAG, "ImagesFragment Data Exists");
            for (DataSnapshot child : snapshot.getChildren()) {
                String title = child.child("title").getValue(String.class);
                String image = child.child("image").getValue(String.class);
                ImageCategory imageCategory = new ImageCategory(image, title);
                dayItems.add(imageCategory);
            }
            // The layout manager is also stored in the fragment's shared layoutManager field,
            // which CategoryDataListener overwrites too, so that field holds whichever listener
            // ran last.
            fragment.layoutManager = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            fragment.dayRecycler.setHasFixedSize(true);
            fragment.dayRecycler.setLayoutManager(fragment.layoutManager);
            // Only dayRecycler holds this adapter; no fragment field refers to it.
            DailyCategoryAdapter dailyAdapter = new DailyCategoryAdapter(rootView.getContext(), dayItems);
            fragment.dayRecycler.setAdapter(dailyAdapter);
            dailyAdapter.notifyDataSetChanged();

            dailyAdapter.itemClickListener = new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    fragment.selectedTitle = ((ImageCategory) dayItems.get(position)).subtitle;
                    // "Day" is the one type for which launchImageActivity adds the Day extra to
                    // the intent.
                    fragment.selectedType = "Day";
                    ImagesCategoryFragment.showBackInterstitial(fragment, view, fragment.selectedTitle);
                }
            };

            Log.e(ImagesCategoryFragment.TAG, "ImagesFragment All Data Read");
        }
    }

    @Override
    public void onCancelled(DatabaseError cError) {
        Toast.makeText(rootView.getContext(), "Something wnt wrong, Please try again.", Toast.LENGTH_SHORT).show();
    }
}
