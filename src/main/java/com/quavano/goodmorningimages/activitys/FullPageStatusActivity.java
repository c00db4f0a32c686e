/*
 * Shows a swipeable full-screen pager over a list of status items passed in the launching intent,
 * and paints the heart icon pink when the visible item's text is in the favourites database. Copy,
 * share, WhatsApp, favourite, close and gift taps go to listener objects that are each handed this
 * activity. Ad settings are fetched with Firebase Realtime Database listeners that also receive
 * this activity, and the public fields hold the values the back-press ad logic reads: provider,
 * on/off flag, show interval and loaded ads. Every back press goes through showBackAd, where a
 * counter kept in SharedPreferences decides whether an interstitial is shown before leaving.
 * isOnline both answers the network question and shows a toast when offline, and the connection
 * dialog uses it to decide whether to close.
 */
package com.quavano.goodmorningimages.activitys;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.adapter.StatusSlidePagerAdapter;
import app.helper.FavoritesDatabase;
import app.ads.StatusCloseClickListener;
import app.ads.BannerConfigListener;
import app.ads.CopyClickListener;
import app.ads.StatusContentConfigListener;
import app.ads.FavoriteClickListener;
import app.ads.CustomAdDialogListener;
import app.ads.StatusInterstitialConfigListener;
import app.ads.ShareClickListener;
import app.ads.WhatsAppShareListener;
import app.model.FavoriteItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavano.goodmorningimages.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FullPageStatusActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ImageView favoriteButton, backButton, giftButton;
    public LinearLayout shareLayout, copyLayout, favoriteLayout, whatsLayout;
    public List<FavoriteItem> statusList;
    public String statusId;
    public int position;
    public StatusSlidePagerAdapter adapter;
    public FavoritesDatabase favoritesDatabase;
    public String tag = "FullPageStatusActivity";
    public FavoriteItem currentStatus;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * SharedPreferences file and key for the back-press counter; the counter is read with a
     * default of 1 and is put back to 1 after an interstitial is shown.
     */
    public String prefName = "ADSFULLCOUNT";
    public String countKey = "FULLSTATUSCOUNT";
    public Dialog internetDialog;
    /**
     * Number of back presses per ad: showBackAd tries an interstitial only when the stored counter
     * equals this value. Left at its default of 0, the counter is clamped to 0 and every press
     * takes the ad path.
     */
    public int numberShow;
    public String placement;
    public Dialog customAdDialog;
    /**
     * interOnOff must equal onValue, and adProvider must equal fbValue or admobValue, for
     * showBackAd to try an ad; any other value closes the screen without one.
     */
    public String interOnOff;
    public String adProvider;
    public String onValue = "ON";
    public String admobValue = "ADMB";
    public String fbValue = "FB";
    public String adUnit;
    public String admobInterstitialId;
    public String fbInterstitialId;
    public String admobBannerId;
    public String fbBannerId;
    /**
     * Interstitials of the two providers. showBackAd uses admobInterstitial only when it is
     * non-null, and onDestroy releases interstitialAd.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public Ad fbAd;
    public String adMode;
    public static final String TAG = "FullPageStatusActivity";
    public String facebookType = "FB";
    public String admobType = "ADMB";
    public String onFlag = "ON";
    public String facebookFlag = "FB";
    public String admobFlag = "ADMB";
    public String interAmId;
    public String interFbId;
    public String adTitle, adDesc, adImageUrl, adButtonText, adUrl;


    /**
     * Reads the whole status favourites list and stops at the first entry whose status text equals
     * the argument. An empty list gives false, and status must be non-null because equals is
     * called on it.
     */
    public boolean isFavorite(String status) {

        FavoritesDatabase database = new FavoritesDatabase(this);
        ArrayList<FavoriteItem> mFavouriteArrayList = database.getStatusFavorites();

        boolean isFavourite = false;
        for (int i = 0; i < mFavouriteArrayList.size(); i++) {
            if (status.equals(mFavouriteArrayList.get(i).status)) {
                isFavourite = true;
                break;
            } else {
                isFavourite = false;
            }
        }
        if (isFavourite) {

            return true;
        } else {

            return false;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_page_status);
        FirebaseAnalytics.getInstance(this);
        favoriteButton = findViewById(R.id.imageView_favo);
        backButton = findViewById(R.id.imageView_back);
        giftButton = findViewById(R.id.imageView_gift);
        viewPager = findViewById(R.id.viewpager_full_status);
        copyLayout = findViewById(R.id.linear_copy);
        shareLayout = findViewById(R.id.linear_share);
        favoriteLayout = findViewById(R.id.linear_favo);
        whatsLayout = findViewById(R.id.linear_whats);

        final ClipboardManager myclipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        // The connection dialog is built once here and cannot be cancelled, so it stays up until
        // its button finds the device online.
        internetDialog = new Dialog(this);
        internetDialog.setContentView(R.layout.internet_dialog);
        internetDialog.setCancelable(false);

        internetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAdDialog = new Dialog(this);
        customAdDialog.setContentView(R.layout.layout_custom_ads_dialog);
        customAdDialog.setCancelable(false);
        customAdDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // isOnline also shows a toast when offline, so an offline start gives both the toast and
        // the dialog.
        if (!isOnline()) {
            showInternetDialog();
        }

        favoritesDatabase = new FavoritesDatabase(this);

        statusList = new ArrayList<>();

        Intent intent = getIntent();
        // position picks the page opened first (0 if the extra is absent). statusId is the text of
        // that item and decides the first heart icon, before any swipe.
        position = intent.getIntExtra("position", 0);
        statusId = intent.getStringExtra("status");
        Bundle bundle = getIntent().getExtras();
        // requireNonNull makes the activity fail at once when it is started without extras. The
        // list from the StatusList extra backs both the adapter and the page-change lookup.
        statusList = Objects.requireNonNull(bundle).getParcelableArrayList("StatusList");

        adapter = new StatusSlidePagerAdapter(statusList, FullPageStatusActivity.this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        favoriteButton.setImageResource(isFavorite(statusId) ? R.drawable.ic_favorite_pink_24dp : R.drawable.ic_favorite_border_white_24dp);

        // On each swipe the item, its text and its position are stored in the fields, and the
        // heart icon is recomputed from the database. currentStatus stays null until the first
        // page change.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentStatus = statusList.get(position);
                statusId = String.valueOf(currentStatus.status);
                FullPageStatusActivity.this.position = position;
                favoriteButton.setImageResource(isFavorite(statusId) ? R.drawable.ic_favorite_pink_24dp : R.drawable.ic_favorite_border_white_24dp);
                adapter.notifyDataSetChanged();

            }

        });

        // These two listeners stay attached and run again on every change under ADS/FullBanner and
        // ADS/FullImgInters, while the CustomAdDialog read below happens once.
        FirebaseDatabase.getInstance().getReference("ADS")
                .child("FullBanner")
                .addValueEventListener(new BannerConfigListener(FullPageStatusActivity.this));
        FirebaseDatabase.getInstance().getReference("ADS")
                .child("FullImgInters")
                .addValueEventListener(new StatusInterstitialConfigListener(FullPageStatusActivity.this));

        prefs = getSharedPreferences(prefName, 0);


        // get Editor of Shared Preferences
        editor = prefs.edit();
        editor.putInt(countKey, 1); //Put the required value in Shared Preferences (not committed)
        backButton.setOnClickListener(new StatusCloseClickListener(this));
        favoriteLayout.setOnClickListener(new FavoriteClickListener(this));
        copyLayout.setOnClickListener(new CopyClickListener(this));
        whatsLayout.setOnClickListener(new WhatsAppShareListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        giftButton.setOnClickListener(new CustomAdDialogListener(this));

        FirebaseDatabase.getInstance().getReference()
                .child("CustomAdDialog")

                .addListenerForSingleValueEvent(new StatusContentConfigListener(this));


    }

    /**
     * Decides for each back press whether to show an interstitial before leaving. Example with
     * numberShow 3 and a stored counter of 1: press one leaves and stores 2, press two leaves and
     * stores 3, and press three finds 3 == 3, shows the ad and resets the counter to 1.
     */
    public final void showBackAd(){


                //1. Get Count Stored in shared Preferences
                int MyCount = prefs.getInt(countKey, 1);
                Log.e(tag, "Image Back count == " + MyCount);

                //2. check Value of numberShow
                if (numberShow < MyCount) {
                    // The counter only grows by one per press, so a counter above a lowered
                    // numberShow would never meet it again. Clamping it down makes the next press
                    // take the ad path.
                    editor.putInt(countKey, numberShow);
                    editor.commit();
                    Log.e(tag, "Count is greater then numberShow = set pref" + numberShow);
                }

                int count = prefs.getInt(countKey, 1); //Get your stored value from Shared Preferences
                //Check Stored value in preferences should be equals to numberShow to load Ad on
                if (count == numberShow) {
                    // Each failed condition below (offline, ads switched off, unknown provider, ad
                    // not ready) just leaves the screen and keeps the counter unchanged, so the
                    // next press tries again.
                    if (isOnline()) {
                        if (onValue.equals(interOnOff)) {
                            //show FB ADs
                            if (fbValue.equals(adProvider)) {

                                if (fbAd == interstitialAd || interstitialAd.isAdLoaded()) {
                                    // The back press is not forwarded in this branch, so the
                                    // screen stays open behind the Facebook ad.
                                    interstitialAd.show();
                                    //Update shared Preference
                                    editor.putInt(countKey, 1);
                                    editor.commit();
                                    editor.apply();
                                    Log.e(tag, "Fb inters Ads show - fb - 1");

                                } else {

                                    getOnBackPressedDispatcher().onBackPressed();
                                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                    Log.e(tag, "Fb_ads_interstitial_Not_Show");
                                }

                            } else if (admobValue.equals(adProvider)) {
                                //show ADMB Ads
                                if (admobInterstitial != null) {
                                    // For AdMob, leaving is deferred to the dismiss callback,
                                    // which calls dismissAd once the user closes the ad.
                                    admobInterstitial.show(this);
                                    Log.e(tag, "ADMB Ads is Show - 1");
                                    editor.putInt(countKey, 1);
                                    editor.commit();
                                    editor.apply();
                                    admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            dismissAd();
                                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                        }
                                    });

                                } else {

                                    getOnBackPressedDispatcher().onBackPressed();
                                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                    Log.e(tag, "Am_ads_interstitial_Not_Show");
                                }

                            } else {

                                getOnBackPressedDispatcher().onBackPressed();
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                Log.e(tag, "Not Show Any type Ads");
                            }
                        } else {

                            getOnBackPressedDispatcher().onBackPressed();
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            Log.e(tag, "FullBackInter is Off");
                        }

                    } else {

                        getOnBackPressedDispatcher().onBackPressed();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        Log.e(tag, "Internet not Connect");
                    }

                } else {

                    // Not this press's turn: leave at once and advance the counter by one,
                    // committing it synchronously.
                    getOnBackPressedDispatcher().onBackPressed();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    //increment in count
                    int value = count + 1;
                    editor.putInt(countKey, value);
                    editor.commit();
                }


    }

    /**
     * Called from the AdMob dismiss callback to leave the screen after the ad closes.
     */
    private void dismissAd() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Static form of the same exit for callers that hold only the activity reference.
     */
    public static void closeWithAd(FullPageStatusActivity context) {
        context.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Every back press passes through the ad counter before the slide transition is requested.
     */
    @Override
    public void onBackPressed() {
        showBackAd();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Releases the Facebook banner and interstitial if they were created; otherwise both stay
     * null.
     */
    @Override
    public void onDestroy() {
        if (adView != null){
            adView.destroy();
        }
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Rechecks the connection when the user comes back, for example from the wireless settings
     * opened by the dialog.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (!isOnline()) {
            showInternetDialog();
        }
    }

    /**
     * Binds the settings button each time the dialog is shown, replacing the previous listener. A
     * tap while still offline shows the dialog again and opens the system wireless settings with
     * request code 9003; onRestart checks again on return.
     */
    public void showInternetDialog() {
        Log.e(tag, "InternetDialog Call");

            Button btn_internet = internetDialog.findViewById(R.id.btn_internet_setting);
            btn_internet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOnline()) {
                        internetDialog.dismiss();
                        Log.i(tag, "Is Online");

                    } else {
                        Log.i(tag, "this Not Online");
                        showInternetDialog();
                        Intent dialogIntent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        startActivityForResult(dialogIntent, 9003);
                    }
                }
            });

            internetDialog.show();

    }

    /**
     * Counts the device as online only when an active network exists and is both connected and
     * available. Every false result also shows a toast, so each caller that checks while offline
     * repeats the message.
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
     * Alias of isOnline, toast included.
     */
    public boolean checkInternet() {
        return isOnline();
    }
}
