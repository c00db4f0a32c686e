/*
 * Shows a grid of images whose database path comes from configuration. The fragment listens to
 * ADS/TabImages for a category and subcategory. When that data exists, it calls loadImages, which
 * queries Images/<category>/<subCategory> and hands the results to ImageModelListener. That
 * listener fills the shared public fields: images, adapter, layoutManager and the refresh state.
 * Pulling to refresh runs loadImages again.
 */
package app.images;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ImageListAdapter;
import app.model.ImageItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.ImageActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagesFragment extends Fragment {
    /**
     * The tag is built from ImageActivity's name and is also used by ImageModelListener's log
     * lines.
     */
    public static String TAG = ImageActivity.class.getSimpleName();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ImageListAdapter adapter;
    public List<ImageItem> images;
    public String category;
    public String subCategory;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DatabaseReference imageConfig;


    public ImagesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_images, container, false);
        FirebaseAnalytics.getInstance(view.getContext());
        recyclerView = view.findViewById(R.id.recycler_Tab_image);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_Images);
        // The list is created before any listener is attached, because ImageModelListener clears
        // and fills it.
        images = new ArrayList<>();

        // keepSynced keeps a local copy of the configuration node.
        imageConfig = FirebaseDatabase.getInstance().getReference("ADS").child("TabImages");
        imageConfig.keepSynced(true);
        imageConfig.addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                swipeRefreshLayout.setRefreshing(false);
                Log.d(TAG, "Failed to read Images - ", error.toException());
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // If the configuration node is absent, category stays unset and no images are
                // loaded.
                if (snapshot.exists()) {
                    category = snapshot.child("Category_ImagesDayOther").getValue(String.class);
                    subCategory = snapshot.child("SubCategory_DayName_OtherName").getValue(String.class);
                    loadImages(ImagesFragment.this, view);
                    // The refresh handler is set only after configuration arrives, so a pull
                    // before that has no handler to call.
                    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            loadImages(ImagesFragment.this, view);
                        }
                    });
                }
            }
        });

        return view;
    }

    /**
     * Static, so it works on whichever fragment is passed in. category and subCategory must
     * already be set, because they form the query path. Each call adds another listener to the
     * query, and none are removed here.
     */
    public static void loadImages(ImagesFragment imagesFragment, View view){
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(view.getContext(), R.anim.layout_animation_from_bottom);
        imagesFragment.recyclerView.setLayoutAnimation(animationController);
        // The spinner stays on until ImageModelListener gets data or an error.
        imagesFragment.swipeRefreshLayout.setRefreshing(true);
        // For example, category "Morning" and subCategory "Monday" give the path
        // Images/Morning/Monday.
        Query query = FirebaseDatabase.getInstance().getReference("Images").child(imagesFragment.category).child(imagesFragment.subCategory);
        query.keepSynced(true);
        query.addValueEventListener(new ImageModelListener(imagesFragment, view));
    }
}
