/*
 * Lists the images of one category in a two-column grid, read from the Firebase Realtime Database
 * path chosen by the title and Day extras of the launching intent. loadImages attaches a value
 * listener that, on each data change, rebuilds the list, shuffles it and installs a fresh adapter,
 * and pull-to-refresh calls it again. A banner config and a one-time custom ad config are fetched
 * with listeners handed this activity, and the gift button opens a dialog filled from the ad
 * fields. An offline start shows a connection dialog that cannot be cancelled.
 */
package com.quavano.goodmorningimages.activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ImageListAdapter;
import app.ads.ImageUrlClickListener;
import app.ads.ImageBannerConfigListener;
import app.ads.ImageConfigListener;
import app.ads.ImageDialogCloseListener;
import app.model.ImageItem;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import com.facebook.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavano.goodmorningimages.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ImageActivity extends AppCompatActivity {

     /**
      * Shared list filled by the database listener. It is cleared and refilled on each update and
      * then handed to a new adapter.
      */
     public List<ImageItem> images;
     public RecyclerView recyclerView;
     public ImageView backButton, giftButton;
     public LinearLayoutManager layoutManager;
     public ImageListAdapter adapter;
     public DatabaseReference databaseRef;
     public  String title;
     public  String day;
     /**
      * Texts, image URL and link for the custom ad dialog. They are read only when the gift button
      * is tapped, so the values held at that moment are the ones shown.
      */
     public  String adTitle;
     public  String adDesc;
     public  String adImageUrl;
     public  String adButtonText;
     public  String adLink;
     public static String TAG = ImageActivity.class.getSimpleName();
     public TextView titleText;
     public Dialog internetDialog;
     public AdView adView;
     public Dialog adDialog;
     public SwipeRefreshLayout swipeRefresh;
     public String onValue = "ON";
     public String admobValue = "ADMB";
     public String fbValue = "FB";
     public String facebookType = "FB";
     public String admobType = "ADMB";

    /**
     * Leaves through the back-press dispatcher with the slide-out transition; unlike the status
     * screen, no ad counter is involved.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        FirebaseAnalytics.getInstance(this);
        recyclerView = findViewById(R.id.recycler_image);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        titleText = findViewById(R.id.textView_title);
        backButton = findViewById(R.id.imageView_back);
        giftButton = findViewById(R.id.imageView_gift);
        internetDialog = new Dialog(this);
        internetDialog.setContentView(R.layout.internet_dialog);
        internetDialog.setCancelable(false);
        internetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // isOnline shows a toast when offline, so the dialog and a toast appear together.
        if (!isOnline()) {
            showInternetDialog();
        }
        adDialog = new Dialog(this);
        adDialog.setContentView(R.layout.layout_custom_ads_dialog);
        adDialog.setCancelable(false);
        adDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Intent data = getIntent();
        // title names the category node under Images and is also the heading; day decides between
        // the Images Day and Images Other branches in loadImages. A missing title shows as null
        // because of the string concatenation.
        title = data.getStringExtra("title");
        day =data.getStringExtra("Day");
        titleText.setText(""+title);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference rf = database.getReference("ADS");
        DatabaseReference ref = rf.child("StatusImgFavoBanner");

        // This listener stays attached and reacts to every change under ADS/StatusImgFavoBanner,
        // while the CustomAdDialog read below happens once.
        ref.addValueEventListener(new ImageBannerConfigListener(ImageActivity.this));

        FirebaseDatabase.getInstance()
                .getReference()
                .child("CustomAdDialog")

                .addListenerForSingleValueEvent(new ImageConfigListener(ImageActivity.this));

        images = new ArrayList<>();
        loadImages();

        // Pulling to refresh repeats loadImages, which attaches another listener to the same path.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadImages();
            }
        });

        // The back button leaves through dismissAd and then requests the slide transition.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAd();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GetCustomAdDialogFromDB(adTitle, adDesc, adImageUrl, adButtonText, adLink);
            }
        });

    }

    /**
     * Fills the custom ad dialog with the given values and shows it. Glide shows the placeholder
     * until the image loads and caches it on disk. The close and button listeners are set again on
     * each call, replacing earlier ones.
     */
    private void GetCustomAdDialogFromDB(String adTitle, String adDesc, String adImageUrl, String adButtonText, String adLink) {
        Log.e(TAG, "GetCustomAdDialogFromDB Open");
        TextView titleView = adDialog.findViewById(R.id.textView_ad_title);
        TextView descView = adDialog.findViewById(R.id.textView_desc);
        // The card is held as a FrameLayout, which CardView extends, since only a click listener
        // is set on it.
        FrameLayout buttonCard = (CardView) adDialog.findViewById(R.id.cardView_btn);
        ImageView adImage = adDialog.findViewById(R.id.imageView_ad_img);
        ImageView closeButton = adDialog.findViewById(R.id.imageView_close);
        TextView buttonText = adDialog.findViewById(R.id.textView_ad_btn);
        titleView.setText(adTitle);
        descView.setText(adDesc);
        buttonText.setText(adButtonText);
        Glide.with(this).load(adImageUrl)
                .placeholder(R.drawable.gm_gif_palceholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(adImage);
        closeButton.setOnClickListener(new ImageDialogCloseListener(this));
        buttonCard.setOnClickListener(new ImageUrlClickListener(this, adLink));
        adDialog.show();
    }

    private void dismissAd() {
        getOnBackPressedDispatcher().onBackPressed();
    }
    /**
     * Starts the refresh spinner and picks the node: a day equal to Day reads Images/Images
     * Day/<title>, and any other value, null included, reads Images/Images Other/<title>.
     */
    public final void loadImages() {

        // run an animation when load main RecyclerView
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(controller);

        swipeRefresh.setRefreshing(true);
        if ("Day".equals(day)){
            Log.e(TAG,"Day Image");
            databaseRef = FirebaseDatabase.getInstance().getReference("Images").child("Images Day").child(title);
        }else {
            Log.e(TAG,"other Image");
            databaseRef = FirebaseDatabase.getInstance().getReference("Images").child("Images Other").child(title);
        }


        databaseRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        // When this check fails only the refresh indicator stops, so the list is
                        // left as it was.
                        if (snapshot.exists()) {
                            // Clearing first keeps each update from appending to the items of the
                            // previous one.
                            images.clear();

                            for (DataSnapshot child : snapshot.getChildren()) {
                                DatabaseReference ref = child.getRef();
                                String key = ref.getKey();
                                String image = child.child("image").getValue(String.class);
                                // Each child's key must be a whole number: key 12 with image u
                                // becomes ImageItem(12, u), while a non-numeric key throws
                                // NumberFormatException.
                                ImageItem model = new ImageItem(Integer.parseInt(Objects.requireNonNull(key)), image);
                                images.add(model);
                                Log.d(TAG, "Images Is loaded in Model Class");

                            }

                            // A new two-column grid manager and a new adapter are installed on
                            // every update, after the list is shuffled, so the order changes each
                            // time data arrives or a refresh fires.
                            layoutManager = new GridLayoutManager(ImageActivity.this, 2);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(layoutManager);
                            Collections.shuffle(images);

                            adapter = new ImageListAdapter(ImageActivity.this, images);
                            recyclerView.setAdapter(adapter);
                            swipeRefresh.setRefreshing(false);
                        } else {
                            swipeRefresh.setRefreshing(false);
                        }
                    }


                    // On a read failure only the spinner stops and the error is logged; the grid
                    // keeps whatever it showed before.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                        swipeRefresh.setRefreshing(false);
                        Log.d(TAG, "Failed to read Images - ", databaseError.toException());
                    }
                });
    }


    /**
     * Destroys the banner view if one was assigned.
     */
    @Override
    public void onDestroy() {
        if (adView != null){
            adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * The button listener is rebound on each show. A tap while online closes the dialog; otherwise
     * the dialog is shown again and wireless settings open with request code 9003.
     */
    public void showInternetDialog() {
        Log.e(TAG, "InternetDialog Call");
        Button btn_internet = internetDialog.findViewById(R.id.btn_internet_setting);
        btn_internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    internetDialog.dismiss();
                    Log.i(TAG, "Is Online");

                } else {
                    Log.i(TAG, "this Not Online");
                    showInternetDialog();
                    Intent dialogIntent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    startActivityForResult(dialogIntent, 9003);
                }
            }
        });
        internetDialog.show();
    }

    /**
     * Online means an active network that is both connected and available; a false result also
     * raises a toast.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            return true;
        } else {
            Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Alias of isOnline, with the same toast.
     */
    public boolean isNetworkAvailable() {
        return isOnline();
    }

}
