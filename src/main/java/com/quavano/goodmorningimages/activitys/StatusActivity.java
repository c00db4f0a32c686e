/*
 * Shows a list of status texts read from the Firebase Realtime Database under a title passed in
 * the starting intent, with pull-to-refresh, a back icon and a gift icon that opens a custom ad
 * dialog. onCreate builds both dialogs, checks connectivity, attaches the ad listeners and then
 * calls loadStatuses. loadStatuses picks the database path from the language extra and fills the
 * RecyclerView from each snapshot. The statuses list is created once and shared: every data change
 * clears and refills it before a new StatusAdapter is built over it. The refresh gesture and the
 * back icon reach the instance through the static helpers refreshStatuses and goBack.
 */
package com.quavano.goodmorningimages.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import app.ads.StatusUrlClickListener;
import app.ads.StatusBannerListener;
import app.ads.StatusConfigListener;
import app.ads.StatusDialogCloseListener;
import app.adapter.StatusAdapter;
import app.model.FavoriteItem;

import com.facebook.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavano.goodmorningimages.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class StatusActivity extends AppCompatActivity {

    public static String TAG = StatusActivity.class.getSimpleName();
    public DatabaseReference statusRef;
    public StatusAdapter adapter;
    /**
     * Created in onCreate before the first load; onDataChange clears and refills this same list,
     * and each new adapter is built over it.
     */
    public List<FavoriteItem> statuses;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    public TextView titleView;
    public ImageView backButton, giftImage;
    public AdView adView;
    public Dialog internetDialog, customAdDialog;
    /**
     * adTitle through adLink are read only when the gift icon is tapped and are not assigned in
     * this class, so the dialog shows whatever they hold at that moment.
     */
    public String adTitle, adDescription, adImageUrl, adButtonText, adLink, language;
    public String adOnFlag = "ON";
    public String admobKey = "ADMB";
    public String facebookKey = "FB";
    public String title;


    /**
     * This runs the same back dispatch as onBackPressed, but without the slide transition.
     */
    public static void goBack(StatusActivity goActivity) {
        goActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the back dispatcher takes its place.
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        this.recyclerView = findViewById(R.id.recycler_status);
        this.backButton = findViewById(R.id.imageView_back);
        this.giftImage = findViewById(R.id.imageView_gift);
        this.refreshLayout = findViewById(R.id.swipeRefreshLayout);
        this.titleView = findViewById(R.id.textView_title);

        // Both dialogs are built once here and reused. setCancelable(false) stops back or an
        // outside tap from closing them, so they close only through code such as the settings
        // button's handler.
        internetDialog = new Dialog(this);
        internetDialog.setContentView(R.layout.internet_dialog);
        internetDialog.setCancelable(false);
        internetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        customAdDialog = new Dialog(this);
        customAdDialog.setContentView(R.layout.layout_custom_ads_dialog);
        customAdDialog.setCancelable(false);
        customAdDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // isOnline also shows a toast when offline, so an offline start gives both the toast and
        // the blocking dialog, and loading still goes ahead below.
        if (!isOnline()) {
            showInternetDialog();
        }

        this.title = getIntent().getStringExtra("title");
        // The language comes from the extra whose key is "Hindi"; loadStatuses compares its value
        // with "Hindi", so a missing extra (null) selects the English path.
        this.language = getIntent().getStringExtra("Hindi");
        this.titleView.setText(title);

        // The banner listener stays attached for later changes, while the dialog config is read
        // only once.
        FirebaseDatabase.getInstance().getReference("ADS").child("StatusImgFavoBanner").addValueEventListener(new StatusBannerListener(this));
        FirebaseDatabase.getInstance().getReference().child("CustomAdDialog").addListenerForSingleValueEvent(new StatusConfigListener(this));


        // The list must exist before loadStatuses runs, since the snapshot callback clears and
        // fills it.
        this.statuses = new ArrayList<>();
        loadStatuses();

        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                StatusActivity.refreshStatuses(StatusActivity.this);
            }
        });

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusActivity.goBack(StatusActivity.this);
            }
        });

        this.giftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the custom ad dialog
                Log.e(TAG, "GetCustomAdDialogFromDB Open");
                TextView adTitleView = (TextView) customAdDialog.findViewById(R.id.textView_ad_title);
                TextView adDescriptionView = (TextView) customAdDialog.findViewById(R.id.textView_desc);
                // The card is held as a FrameLayout, which CardView extends, since only a click
                // listener is set on it.
                FrameLayout adButtonCard = (CardView) customAdDialog.findViewById(R.id.cardView_btn);
                ImageView adImageView = (ImageView) customAdDialog.findViewById(R.id.imageView_ad_img);
                ImageView closeView = (ImageView) customAdDialog.findViewById(R.id.imageView_close);
                TextView adButtonView = (TextView) customAdDialog.findViewById(R.id.textView_ad_btn);
                adTitleView.setText(adTitle);
                adDescriptionView.setText(adDescription);
                adButtonView.setText(adButtonText);
                // Glide shows the placeholder until the image at adImageUrl loads, and
                // DiskCacheStrategy.ALL keeps both the fetched and the resized image on disk for
                // later openings.
                Glide.with(StatusActivity.this).load(adImageUrl)
                        .placeholder(R.drawable.gm_gif_palceholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(adImageView);
                // These listeners are set anew on each tap and replace the earlier ones, so the
                // button uses the adLink value current at this tap.
                closeView.setOnClickListener(new StatusDialogCloseListener(StatusActivity.this));
                adButtonCard.setOnClickListener(new StatusUrlClickListener(StatusActivity.this, adLink));
                customAdDialog.show();
            }
        });
    }


    public static void refreshStatuses(StatusActivity statusActivity) {
        statusActivity.loadStatuses();
    }

    @Override
    public void onDestroy() {
        // adView is destroyed only if something has assigned it, and it is released before
        // super.onDestroy.
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public final void loadStatuses() {
        // The spinner is turned on here and off in every callback path: a cancelled read, an empty
        // node and a filled list.
        this.refreshLayout.setRefreshing(true);
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
        // The layout animation plays when the RecyclerView next lays out its children, which
        // happens after setAdapter below.
        this.recyclerView.setLayoutAnimation(layoutAnimationController);

        // Putting the literal first keeps the comparison false instead of throwing when language
        // is null. For example, "Hindi" reads the child named by title under "Wishes Hindi", while
        // null or "English" reads it under "Wishes English".
        if ("Hindi".equals(language)) {
            Log.e(TAG, "Hindi Status");
            statusRef = FirebaseDatabase.getInstance().getReference("Wishes Hindi").child(this.title);
        }else {
            Log.e(TAG, "English Status");
            statusRef = FirebaseDatabase.getInstance().getReference("Wishes English").child(this.title);
        }

        // addValueEventListener keeps this listener attached, so onDataChange runs for the first
        // read and again whenever the node changes; each call of loadStatuses attaches one more.
        this.statusRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                StatusActivity.this.refreshLayout.setRefreshing(false);
                Log.w(StatusActivity.TAG, "Failed to read Images - ", databaseError.toException());
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node leaves the previous list and adapter as they were and only stops
                // the spinner.
                if (dataSnapshot.exists()) {
                    StatusActivity.this.statuses.clear();
                    Iterator it = dataSnapshot.getChildren().iterator();
                    while (it.hasNext()) {
                        DataSnapshot child = (DataSnapshot) it.next();
                        DatabaseReference childRef = child.getRef();
                        String key = childRef.getKey();
                        String status = child.child("status").getValue(String.class);
                        // Child keys must be whole numbers: key "12" gives id 12, while a key such
                        // as "a1" makes parseInt throw NumberFormatException. A child without a
                        // status field gives null text.
                        FavoriteItem favoriteItem = new FavoriteItem(Integer.parseInt(Objects.requireNonNull(key)), status);
                        StatusActivity.this.statuses.add(favoriteItem);
                    }
                    // A new layout manager and a new adapter are created on each data change
                    // instead of reusing the earlier ones.
                    StatusActivity.this.layoutManager = new LinearLayoutManager(StatusActivity.this);
                    StatusActivity.this.recyclerView.setLayoutManager(StatusActivity.this.layoutManager);
                    StatusActivity.this.recyclerView.setHasFixedSize(true);
                    // The order is random on each load, so statuses A, B, C may appear as C, A, B
                    // after a refresh.
                    Collections.shuffle(statuses);
                    StatusActivity statusActivity = StatusActivity.this;
                    statusActivity.adapter = new StatusAdapter(statusActivity, statusActivity.statuses);
                    StatusActivity.this.recyclerView.setAdapter(StatusActivity.this.adapter);
                    StatusActivity.this.adapter.notifyDataSetChanged();
                    StatusActivity.this.refreshLayout.setRefreshing(false);
                } else {
                    StatusActivity.this.refreshLayout.setRefreshing(false);
                }
            }
        });
    }


    // Shows the no-internet dialog with a button to the wireless settings

    public void showInternetDialog() {
        // When the button calls this again while still offline, it sets a new listener and calls
        // show on the dialog that is already open.
        Log.e(TAG, "InternetDialog Call");
        Button settingsButton = internetDialog.findViewById(R.id.btn_internet_setting);

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOnline()) {
                    internetDialog.dismiss();
                    Log.i(TAG, "Is Online");
                } else {
                    // Internet is not available
                    Log.i(TAG, "this Not Online");
                    showInternetDialog();
                    Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    // The dialog stays open under the settings screen; after returning, the user
                    // presses the button again, and the dialog closes only once isOnline passes.
                    startActivityForResult(i, 9003);
                }
            }
        });
        internetDialog.show();
    }

    // Internet is available Or Not
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network counts only if it exists, is connected and is available; a null from
        // getActiveNetworkInfo, as with no network at all, gives false along with a long toast.
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        } else {
            Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
        }
        return false;
    }

}
