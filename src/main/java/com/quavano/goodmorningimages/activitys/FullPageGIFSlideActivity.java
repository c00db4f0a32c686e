/*
 * Shows a full-screen pager over the GIF list passed in the starting intent, with previous/next,
 * download and favorite buttons, plus ad gating when leaving. onCreate reads position and
 * imageList from the intent, sets the favorite icon, and registers live Firebase listeners on
 * ADS/FullBanner and ADS/FullImgInters, each given this activity. The page-change listener keeps
 * position, imagePath and currentImage matched to the visible page, and the favorite toggle and
 * downloadImage both read position. onBackPressed counts exits in the ADSFULLCOUNT preferences
 * and, once the count reaches showCount, shows a Facebook or AdMob interstitial instead of
 * leaving.
 */
package com.quavano.goodmorningimages.activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import app.ads.GifSlideAdCloseCallback;
import app.ads.GifSlideBannerConfigListener;
import app.ads.FullPageInterConfigListener;
import app.adapter.ImageSlidePagerAdapter;
import app.helper.FavoritesDatabase;
import app.model.ImageItem;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavano.goodmorningimages.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class FullPageGIFSlideActivity extends AppCompatActivity implements View.OnClickListener {

    public final String tag = FullPageGIFSlideActivity.class.getSimpleName();
    public LinearLayout downloadLayout,backLayout,nextLayout, shareLayout, whatsappLayout, favoriteLayout;
    public AdView fbAdView;
    public Ad ad;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    public Dialog internetDialog;
    public ViewPager viewPager;
    public ImageSlidePagerAdapter gifPagerAdapter;
    public List<ImageItem> imageList;
    public ImageItem currentImage;
    /**
     * Index of the visible page. It comes from the intent at start and is updated by
     * onPageSelected, and the favorite toggle and download read it.
     */
    public int position;
    public String imagePath;
    public ImageView favoriteIcon;
    public FavoritesDatabase favoriteDb;

    /**
     * Back-press counter store: the file is ADSFULLCOUNT and the key is FULLGIFCOUNT, read with a
     * default of 1.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String prefsFileName = "ADSFULLCOUNT";
    public String countKey = "FULLGIFCOUNT";
    public String onFlag = "ON";
    public String admobFlag = "ADMB";
    public String facebookFlag = "FB";
    /**
     * Ad settings compared in onBackPressed: interstitialFlag against onFlag, and adNetwork
     * against facebookFlag or admobFlag. showCount is the back count at which an interstitial is
     * tried.
     */
    public String admobInterstitialId;
    public String adNetwork;
    public String interstitialFlag;
    public String adUnitId;
    public String fbInterstitialId;
    public int showCount;
    @Override
    public void onBackPressed() {

        // Worked case with showCount 3 and a stored value of 1. The first back leaves and stores
        // 2, and the second leaves and stores 3. The third finds CHECK equal to 3 and tries an ad,
        // resetting the store to 1 when one is shown.
        int numberShow = prefs.getInt(countKey, 1);

        Log.e(tag, "Image Back count == "+numberShow);

        // If showCount is below the stored count, for example stored 5 with showCount 2, the store
        // is lowered to showCount. Otherwise CHECK would stay above showCount and keep
        // incrementing, so the ad check would never match.
        if (showCount < numberShow) {
            prefsEditor.putInt(countKey, showCount);
            prefsEditor.commit();
            Log.e(tag,"Count is greater then numberShow = set pref"+showCount);
        }

        int CHECK = prefs.getInt(countKey,1);

        // An interstitial is only tried when the stored back count has reached showCount
        if(CHECK == showCount){
            // Each failing condition falls back to a plain animated exit without committing, so
            // the stored count stays at showCount and the next back tries again. The conditions
            // are: offline, interstitial switched off, unknown network, or ad not loaded.
            if (checkInternet()){
                if (onFlag.equals(interstitialFlag)){
                    if (facebookFlag.equals(adNetwork)){
                        if (ad == interstitialAd || interstitialAd.isAdLoaded()) {
                            // When an ad is shown the activity is not closed here, and the counter
                            // is reset to 1.
                            interstitialAd.show();
                            prefsEditor.putInt(countKey, 1);
                            prefsEditor.commit();
                            prefsEditor.apply();

                            Log.e(tag,"Fb inters Ads show - fb - 1");

                        } else {
                            super.onBackPressed();
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            Log.e(tag, "Fb_ads_interstitial_Not_Show");
                        }
                    }else if (admobFlag.equals(adNetwork)){
                        // A non-null AdMob interstitial is shown, the counter is reset, and a
                        // full-screen content callback that receives this activity is attached.
                        if (admobInterstitialAd != null) {
                            admobInterstitialAd.show(FullPageGIFSlideActivity.this);
                            String mytag = tag;
                            Log.e(mytag, "ADMB Ads is Show - 1");

                            prefsEditor.putInt(countKey, 1);
                            prefsEditor.commit();
                            prefsEditor.apply();
                            admobInterstitialAd.setFullScreenContentCallback(new GifSlideAdCloseCallback(FullPageGIFSlideActivity.this));
                        } else {
                            super.onBackPressed();
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            Log.e(tag, "Am_ads_interstitial_Not_Show");
                        }
                    }else {
                        super.onBackPressed();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        Log.e(tag, "Not Show Any type Ads");
                    }
                }else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    Log.e(tag, "FullBackInter is Off");
                }
            }else {
                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                Log.e(tag, "Internet not Connect");
            }
        }else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            // Below the threshold: exit normally and advance the stored count by one.
            prefsEditor.putInt(countKey,(CHECK + 1));
            prefsEditor.commit();
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static void closeWithAd(FullPageGIFSlideActivity context) {
        context.getOnBackPressedDispatcher().onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Handles the bottom-bar buttons, which onCreate registers with this activity as listener.
        switch (view.getId()) {
            case R.id.btn_download_layout:
                downloadImage();
                break;

            case R.id.btn_next_layout:
                // Moves one page with a smooth scroll. ViewPager clamps the index, so pressing
                // next on the last page or back on the first stays put.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;

            case R.id.btn_back_layout:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;

            case R.id.btn_favo_layout:
                // Uses the position field, so it acts on the page last reported by onPageSelected.
                String image = imageList.get(position).image;
                if (isFavorite(image)) {
                    favoriteDb.removeGifFavorite(image, FullPageGIFSlideActivity.this);
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_border_white_24dp);
                } else {
                    // Adds a row with column image to the FAVORITE_LIST_GIF table. isFavorite
                    // reads this list back through getGifFavorites.
                    SQLiteDatabase db = favoriteDb.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("image", image);
                    db.insert("FAVORITE_LIST_GIF", null, values);
                    db.close();
                    Toast.makeText(FullPageGIFSlideActivity.this, "Add to Favorite", Toast.LENGTH_SHORT).show();
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_pink_24dp);
                }
                // Refreshes the pager after the favorite state changes.
                gifPagerAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_page_image_slide);

        // Obtaining the instance initialises Analytics for this context; the result is not kept.
        FirebaseAnalytics.getInstance(this);

        viewPager = findViewById(R.id.viewpager_full_slide);

        backLayout = findViewById(R.id.btn_back_layout);
        nextLayout = findViewById(R.id.btn_next_layout);
        downloadLayout = (LinearLayout) findViewById(R.id.btn_download_layout);
        shareLayout = findViewById(R.id.btn_share_layout);
        whatsappLayout = findViewById(R.id.btn_whtsp_layout);
        favoriteLayout = findViewById(R.id.btn_favo_layout);
        favoriteIcon = findViewById(R.id.imageView_favo);

        // Built once and reused by showInternetDialog from onRestart; at launch only a toast is
        // shown.
        internetDialog = new Dialog(FullPageGIFSlideActivity.this);
        internetDialog.setContentView(R.layout.internet_dialog);
        internetDialog.setCancelable(false);
        internetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (!checkInternet()) {
            Toast.makeText(FullPageGIFSlideActivity.this, "No Internet connection!", Toast.LENGTH_LONG).show();
        }

        favoriteDb = new FavoritesDatabase(this);
        Intent intent = getIntent();
        // position defaults to 0 when absent, and img_path only decides the starting favorite
        // icon. requireNonNull throws if the intent carries no extras.
        position = intent.getIntExtra("position", 0);
        imagePath = intent.getStringExtra("img_path");
        imageList = new ArrayList<>();
        imageList = Objects.requireNonNull(getIntent().getExtras()).getParcelableArrayList("imageList");

        gifPagerAdapter = new ImageSlidePagerAdapter(FullPageGIFSlideActivity.this, imageList);
        viewPager.setAdapter(gifPagerAdapter);
        // Set after setAdapter so the index falls within the adapter's pages.
        viewPager.setCurrentItem(position);

        if (isFavorite(imagePath)) {
            favoriteIcon.setImageResource(R.drawable.ic_favorite_pink_24dp);
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_favorite_border_white_24dp);
        }

        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the position field, hence the qualified assignment.
                // Keeping these three in step is what makes the favorite button and download act
                // on the visible GIF.
                currentImage = imageList.get(position);
                imagePath = currentImage.image;
                FullPageGIFSlideActivity.this.position = position;
                boolean isFavorite = isFavorite(imagePath);
                if (isFavorite) {
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_pink_24dp);
                } else {
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_border_white_24dp);
                }
                gifPagerAdapter.notifyDataSetChanged();
            }
        });

        // Share and WhatsApp are hidden on this screen, so only the four remaining buttons get the
        // click handler.
        shareLayout.setVisibility(View.GONE);
        whatsappLayout.setVisibility(View.GONE);
        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);

        prefs = getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Stages a counter of 1 in the editor. SharedPreferences write it only when a later commit
        // or apply runs on this editor.
        prefsEditor.putInt(countKey, 1);

        // Both listeners stay attached and fire on every change to their node.
        FirebaseDatabase.getInstance().getReference("ADS").child("FullBanner").addValueEventListener(new GifSlideBannerConfigListener(this));
        FirebaseDatabase.getInstance().getReference("ADS").child("FullImgInters").addValueEventListener(new FullPageInterConfigListener(this));

    }

    /**
     * Linear scan of every stored GIF favorite, comparing image strings with equals. Each call
     * opens a FavoritesDatabase and reloads the whole list, so the cost grows with the number of
     * favorites, and it runs on every page change.
     */
    public boolean isFavorite(String image) {
        FavoritesDatabase favoriteDb = new FavoritesDatabase(this);
        List<ImageItem> imageFavorites = new ArrayList<>();
        imageFavorites = favoriteDb.getGifFavorites();
        for (int i = 0; i < imageFavorites.size(); i++) {
            if (image.equals(imageFavorites.get(i).image)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {

        // Facebook ad objects are destroyed only when they exist. The dialog is dismissed before
        // super.onDestroy so a still-showing window is not leaked.
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        internetDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Runs when returning to this activity, for example from the wireless settings screen the
        // dialog opens, so connectivity is checked again.
        if (!checkInternet()){
            showInternetDialog();
        }
    }

    /**
     * Rebinds the settings button and shows the shared dialog. A press while offline shows it
     * again and opens wireless settings with request code 9003, and a press once online dismisses
     * it.
     */
    public void showInternetDialog(){

        String mytag = tag;
        Log.e(mytag, "InternetDialog Call");

        Button btn_setting;
        btn_setting = internetDialog.findViewById(R.id.btn_internet_setting);
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkInternet()){
                    internetDialog.dismiss();
                    String mytag = tag;
                    Log.i(mytag, "Is Online");
                }else {
                    String mytag = tag;
                    Log.i(mytag, "this Not Online");
                    showInternetDialog();

                    Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    startActivityForResult(intent, 9003);
                }
            }
        });
        internetDialog.show();
    }

    /**
     * True only for an active network that is both connected and available; otherwise it shows a
     * long toast and returns false.
     */
    public boolean checkInternet() {
        ConnectivityManager con_manager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = con_manager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        } else {
            Toast.makeText(FullPageGIFSlideActivity.this, "No Internet connection!", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Queues the current page's URL with the system DownloadManager. Connectivity is tested twice,
     * first through checkInternet and then with a direct NetworkInfo check that returns early.
     * requestStoragePermission is then called, and the download is queued in the same call.
     */
    public void downloadImage() {

        if (!checkInternet()){
            Toast.makeText(FullPageGIFSlideActivity.this, "No Internet connection!", Toast.LENGTH_LONG).show();
        }else {
            String url = imageList.get(position).image;

            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null
                    && networkInfo.isConnected()
                    && networkInfo.isAvailable();
            if (!isConnected) {
                Toast.makeText(
                        FullPageGIFSlideActivity.this,
                        "No internet connection available",
                        Toast.LENGTH_LONG)
                        .show();
                return;
            }

            requestStoragePermission();

            try {
                File apngDirectory;
                // Creates Pictures/<app_name> if it is absent; the download request itself targets
                // the public Pictures directory with fileName.
                apngDirectory = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "/" + getString(R.string.app_name)
                );


                if (!apngDirectory.exists()) {
                    apngDirectory.mkdirs();
                }

                // Picks the extension by substring, checked in order: .gif, then .png, then .3gp;
                // a URL with none of these keeps the default .gif. For example, a URL ending in
                // x.png gets .png.
                String fileExt = ".gif";
                if (url.toString().contains(".gif")) {
                    fileExt = ".gif";
                } else if (url.contains(".png")) {
                    fileExt = ".png";
                } else if (url.contains(".3gp")) {
                    fileExt = ".3gp";
                }

                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");

                // The name is Good_Morning_gif_ plus a yyyyMMdd_HHmmss timestamp plus the
                // extension. Downloads in different seconds get distinct names, but two within the
                // same second share one.
                String fileName = "Good_Morning_gif_" + sdf.format(cal.getTime()) + fileExt;

                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

                Uri downloadUri = Uri.parse(imageList.get(position).image);
                DownloadManager.Request request = new DownloadManager.Request(downloadUri);

                // Allowed over Wi-Fi or mobile data, and the notification stays after completion
                // so the finished file can be opened from it.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName)
                        .setTitle(fileName)
                        .setDescription("Downloading...")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                Objects.requireNonNull(downloadManager).enqueue(request);
                Toast.makeText(getApplicationContext(), "Download Start", Toast.LENGTH_LONG).show();

            } catch (IllegalStateException e) {
                Toast.makeText(getApplicationContext(), "Storage Error", Toast.LENGTH_LONG).show();
                e.printStackTrace();

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Unable to save image", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * If write access is not granted, it either opens this app's details settings page, when a
     * rationale should be shown, or asks for the permission with request code 100. It returns true
     * in every case.
     */
    public boolean requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(FullPageGIFSlideActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(FullPageGIFSlideActivity.this, android
                    .Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(FullPageGIFSlideActivity.this, new String[]{android
                        .Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

            }
        }
        return true;
    }

}
