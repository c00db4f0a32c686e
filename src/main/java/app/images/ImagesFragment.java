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

import c.c.d.p.b_2;
import c.c.d.p.c_2;
import c.c.d.p.e;
import c.c.d.p.g;
import c.c.d.p.l;
import c.c.d.p.s;
import c.c.d.p.w.z0.o.a_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.ImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a two-column grid of images; the category and subCategory that pick the images come from
 * the "ADS" then "TabImages" result, so images load only after that result arrives.
 */
public class ImagesFragment extends Fragment {
    public static String TAG = ImageActivity.class.getSimpleName();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ImageListAdapter adapter;
    public List<ImageItem> images;
    public String category;
    public String subCategory;
    public SwipeRefreshLayout swipeRefreshLayout;
    public e imageConfig;


    /**
     * The system recreates fragments through a public no-argument constructor.
     */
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
        // Created before any load so ImageModelListener's clear() and add() always have a list.
        images = new ArrayList<>();

        imageConfig = g.c().a("ADS").a("TabImages");
        imageConfig.a(true);
        imageConfig.b(new s() {
            @Override
            public void a(c_2 error) {
                swipeRefreshLayout.setRefreshing(false);
                Log.d(TAG, "Failed to read Images - ", error.a());
            }

            @Override
            public void a(b_2 snapshot) {
                // When the result fails a(), category and subCategory stay null and no refresh
                // listener is set.
                if (snapshot.a()) {
                    snapshot.c();
                    category = a_2.a(snapshot.a("Category_ImagesDayOther").a.l.getValue(), String.class);
                    subCategory = a_2.a(snapshot.a("SubCategory_DayName_OtherName").a.l.getValue(), String.class);
                    loadImages(ImagesFragment.this, view);
                    // Registered only after category and subCategory are set, so a pull to refresh
                    // always queries with both values.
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
     * Plays the bottom-up layout animation again and shows the refresh spinner; ImageModelListener
     * turns the spinner off on success or error.
     */
    public static void loadImages(ImagesFragment imagesFragment, View view){
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(view.getContext(), R.anim.layout_animation_from_bottom);
        imagesFragment.recyclerView.setLayoutAnimation(animationController);
        imagesFragment.swipeRefreshLayout.setRefreshing(true);
        // The query uses the fragment's current category and subCategory, and each call attaches a
        // new ImageModelListener.
        l query = g.c().a("Images").a(imagesFragment.category).a(imagesFragment.subCategory);
        query.a(true);
        query.b(new ImageModelListener(imagesFragment, view));
    }
}
