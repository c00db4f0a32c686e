/*
 * Shows a swipeable full-screen pager of images passed in by the launching intent, and lets the
 * user share, send, download and favorite the image on the current page. Page changes keep the
 * shared fields position and imagePath in step with the pager, and the click handler, the favorite
 * checks and the share-file helper all read them. Back presses are counted in shared preferences,
 * so an interstitial, picked by adType and switched by fullBackInterState, is offered only when
 * the stored count reaches showCount. Ad settings come from listeners on the Firebase Realtime
 * Database "ADS" node, registered in onCreate. A non-cancelable dialog is shown whenever the
 * device is offline.
 */
package com.quavano.goodmorningimages.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerConfigListener2;
import app.ads.InterstitialCloseCallback;
import app.ads.InterstitialConfigListener2;
import app.ads.ShareImageTarget;
import app.ads.WallpaperImageTarget;
import app.adapter.InflatingSlidePagerAdapter;
import app.helper.FavoritesDatabase;
import app.model.ImageItem;

import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.quavano.goodmorningimages.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;


public class FullPageImageSlideActivity extends AppCompatActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public InflatingSlidePagerAdapter adapter;
    public LinearLayout backLayout, nextLayout, shareLayout, downloadLayout, whatsappLayout, favoriteLayout;
    public ConstraintLayout headerLayout;
    /**
     * Set from the intent's "imageList" parcelable extra. The pager, the click handler and
     * onPageSelected all index into this list by position.
     */
    public List<ImageItem> imageList;
    public ImageItem currentImage;
    /**
     * Index of the page shown. It starts from the "position" extra and is updated in
     * onPageSelected. saveBitmapToShareUri also uses it in the share file name.
     */
    public int position;
    /**
     * Path of the current image. It starts from the "img_path" extra, which isFavorite
     * dereferences in onCreate, so that extra must be present. Download loads from this field
     * rather than from imageList.
     */
    public String imagePath;
    public ImageView favoriteIcon;
    public FavoritesDatabase favoritesStore;
    public LinearLayout adsTopLayout;
    public Ad ad;


    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public final String TAG = FullPageImageSlideActivity.class.getSimpleName();
    /**
     * Name of the preferences file and key that hold the back-press counter read and written in
     * onBackPressed.
     */
    public String prefsName = "ADSFULLCOUNT";
    public String countKey = "FULLCOUNT";
    /**
     * Threshold for the back counter. It is never assigned in this class, so it stays at its
     * default unless set from outside.
     */
    public int showCount;
    public Dialog internetDialog;
    /**
     * Compared with fullBackInterState. The interstitial path runs only when that state equals
     * this exact string.
     */
    public String onValue = "ON";
    public String backBannerState;


    //FaceBookAds

    public AdView adView;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    public String adType,fullBackInterState;
    public String bannerAdState;
    /**
     * Tags matched against adType to choose the ad network. Any other value, including null, ends
     * in a plain back navigation.
     */
    public String admobType = "ADMB";
    public String facebookType = "FB";
    public String admobInterId, facebookInterId;
    public InterstitialCloseCallback closeCallback = new InterstitialCloseCallback(this);

    /**
     * Goes through the back dispatcher instead of calling this class's onBackPressed override
     * directly.
     */
    public static void hideAd(FullPageImageSlideActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Saves the bitmap as a JPEG under the public Pictures folder, in a subfolder named after the
     * app_name string, and returns its absolute path. It returns null when the write permission is
     * missing (either branch below), when the folder cannot be made, or on a write error. Without
     * permission, the call only starts the permission flow and the caller must try again.
     */
    public static String saveImageJpeg(FullPageImageSlideActivity activity, Bitmap finalBitmap) {

        String image_name = null;

        final int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 100;
        int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //If we do not have permissions
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown (the user denied before), this
            // opens the app's details screen in Settings instead of asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            } else {
                //If we do not have explanation we request the permission programatically
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE);
            }
        } else {

            Calendar cal = Calendar.getInstance();
            // The timestamp has one-second resolution. Two saves in the same second get the same
            // name, and the second save overwrites the first because FileOutputStream truncates.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + activity.getString (R.string.app_name);

            String fileName = "Good_morning_"+sdf.format(cal.getTime())+".jpg";

            File file = new File(sdcard);

            // exists() is checked first, so an existing folder is reused. mkdirs() creates any
            // missing parent folders too.
            if (file.exists() || file.mkdirs()) {

                File imageFile = new File(file, fileName);

                // A failed write returns null, with no broadcast or toast.
                image_name = imageFile.getAbsolutePath();

                try {
                    FileOutputStream out = new FileOutputStream(imageFile);

                    // Quality 100 is the highest JPEG setting.
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }

            /* Tell the media scanner about the new file so that it is immediately available to the user */
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The broadcast lets the media scanner index the new file so that gallery apps
                // list it.
                Uri contentUri = Uri.fromFile(new File(image_name));
                intent.setData(contentUri);
                activity.sendBroadcast(intent);

                Toast.makeText(activity, "Images Saved" + file + "/" + fileName,Toast.LENGTH_LONG).show();
            }
        }

        return image_name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every view id looked up below. Each cast assumes the matching
        // view type.
        setContentView(R.layout.activity_full_page_image_slide);
        // The returned instance is not kept. The call only ensures analytics is set up for this
        // context.
        FirebaseAnalytics.getInstance(FullPageImageSlideActivity.this);

        viewPager = (ViewPager) findViewById(R.id.viewpager_full_slide);
        backLayout = (LinearLayout) findViewById(R.id.btn_back_layout);
        nextLayout = (LinearLayout) findViewById(R.id.btn_next_layout);
        downloadLayout = (LinearLayout) findViewById(R.id.btn_download_layout);
        shareLayout = (LinearLayout) findViewById(R.id.btn_share_layout);
        whatsappLayout = (LinearLayout) findViewById(R.id.btn_whtsp_layout);
        favoriteLayout = (LinearLayout) findViewById(R.id.btn_favo_layout);
        favoriteIcon = (ImageView) findViewById(R.id.imageView_favo);
        headerLayout  = (ConstraintLayout) findViewById(R.id.constraintLayout_Header);
        adsTopLayout = (LinearLayout) findViewById(R.id.linear_ads_top);

        internetDialog = new Dialog(FullPageImageSlideActivity.this);
        internetDialog.setContentView(R.layout.internet_dialog);
        internetDialog.setCancelable(false);
        // getWindow is called after setContentView, so the dialog's window exists and can be sized
        // to full width.
        internetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // isNetworkAvailable also shows a toast when it returns false.
        if (!isNetworkAvailable()) {
            showInternetDialog();
        }

        favoritesStore = new FavoritesDatabase(this);


        final Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        imagePath = intent.getStringExtra("img_path");

        imageList = new ArrayList<>();
        // Replaces the empty list made on the line above. getExtras must be non-null, or
        // requireNonNull throws before the adapter is built.
        imageList = Objects.requireNonNull(getIntent().getExtras()).getParcelableArrayList("imageList");
        adapter = new InflatingSlidePagerAdapter(this, imageList);
        viewPager.setAdapter(adapter);
        // The initial position does not trigger onPageSelected, so the favorite icon for the first
        // page is set just below from imagePath.
        viewPager.setCurrentItem(position);

        if (isFavorite(imagePath)) {
            favoriteIcon.setImageResource(R.drawable.ic_favorite_pink_24dp);
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_favorite_border_white_24dp);
        }
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // These assignments keep the shared position and imagePath in step with the
                // visible page before the icon is refreshed. Later share and favorite clicks
                // depend on them.
                currentImage = imageList.get(position);
                imagePath = currentImage.image;
                FullPageImageSlideActivity.this.position = position;
                imagePath = imageList.get(position).image;


                if (isFavorite(imagePath)) {
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_pink_24dp);
                } else {
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_border_white_24dp);
                }
                // Rebinds the pages so their own views can show the changed favorite state.
                adapter.notifyDataSetChanged();
            }
        });

        //Full Width Banner Ads
        FirebaseDatabase.getInstance().getReference("ADS").child("FullBanner").addValueEventListener(new BannerConfigListener2(FullPageImageSlideActivity.this));

        //Full Width Interstitial Ads
        FirebaseDatabase.getInstance().getReference("ADS").child("FullImgInters").addValueEventListener(new InterstitialConfigListener2(FullPageImageSlideActivity.this));

        backLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        whatsappLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);

        // The prev/next buttons are hidden but keep their listeners, so they do nothing until made
        // visible.
        nextLayout.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);

        //Load pref for FullCaregory
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The value is staged but not committed. Each commit in onBackPressed first puts its own
        // value for this same key, so this staged 1 is always replaced before it is written.
        prefsEditor.putInt(countKey, 1);

    }

    @Override
    public void onBackPressed() {

        // The counter defaults to 1 when absent. If it is above showCount it is clamped down to
        // showCount, so the equality check below is met on this press.
        int count = prefs.getInt(countKey, 1);
        Log.e(TAG, "Image Back count == " + count);

        if (showCount < count) {
            prefsEditor.putInt(countKey, showCount);
            prefsEditor.commit();
            Log.e(TAG, "Count is greater then numberShow = set pref" + showCount);
        }

        int currentCount = prefs.getInt(countKey, 1);

        // Example with showCount 3 and stored count 1: the press finishes and stores 2, the next
        // press stores 3, and the third press matches, tries the ad and resets the count to 1.
        // Offline or ad-off presses at the match leave the count unchanged, so the next press
        // tries again.
        if (currentCount == showCount) {

            //Load ads.
            if (isNetworkAvailable()) {
                if (onValue.equals(fullBackInterState)) {
                    if (facebookType.equals(adType)) {
                        // On the Facebook path, interstitialAd must be non-null here. isAdLoaded
                        // is reached only when the first comparison is false.
                        if (ad == interstitialAd || interstitialAd.isAdLoaded()) {
                            // The activity is not finished in this branch, so leaving after the ad
                            // is up to the ad's own callbacks.
                            interstitialAd.show();
                            prefsEditor.putInt(countKey, 1);
                            prefsEditor.commit();
                            prefsEditor.apply();
                            Log.e(TAG, "Fb inters Ads show - fb - 1");
                        } else {
                            super.onBackPressed();
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            Log.e(TAG, "Fb_ads_interstitial_Not_Show");
                        }
                    }
                    else if (admobType.equals(adType)) {
                        // A non-null AdMob interstitial is shown without finishing the activity.
                        // The close callback set after show handles what follows the ad.
                        if (admobInterstitial != null) {
                            admobInterstitial.show(FullPageImageSlideActivity.this);
                            Log.e(TAG, "ADMB Ads is Show - 1");

                            prefsEditor.putInt(countKey, 1);
                            prefsEditor.commit();
                            prefsEditor.apply();
                            admobInterstitial.setFullScreenContentCallback(new InterstitialCloseCallback(FullPageImageSlideActivity.this));

                        }
                        else {
                            super.onBackPressed();
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            Log.e(TAG, "Am_ads_interstitial_Not_Show");
                        }
                    }
                    else {
                        super.onBackPressed();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        Log.e(TAG, "Not Show Any type Ads");
                    }
                }
                else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    Log.e(TAG, "FullBackInter is Off");
                }
            } else {
                Log.e(TAG, "Internet not Connect");
                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            prefsEditor.putInt(countKey, currentCount + 1);
            prefsEditor.commit();
        }
        // Runs on every path, including the ad paths where the activity has not finished.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_layout:
                // ViewPager clamps an out-of-range index, so going before the first page or past
                // the last stays in bounds.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;

            case R.id.btn_next_layout:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;
            case R.id.btn_share_layout:
                // Reads the image from imageList by the shared position, which onPageSelected
                // keeps current. The bitmap is loaded asynchronously and handed to
                // ShareImageTarget.
                final String sharePath = imageList.get(position).image;
                Context context = getApplicationContext();
                Glide.with(this).asBitmap().load(sharePath).into(new ShareImageTarget(this, context, ""));
                break;

            case R.id.btn_download_layout:
                // Loads from imagePath, not from imageList. WallpaperImageTarget receives the
                // bitmap once Glide finishes.
                Glide.with(this).asBitmap().load(imagePath).into(new WallpaperImageTarget(FullPageImageSlideActivity.this));

                break;

            case R.id.btn_whtsp_layout:
                final Activity ctx = this;
                String strPath = imageList.get(position).image;
                // Same load as share, but with "w" as the last argument instead of "" and the
                // activity as context.
                Glide.with(this).asBitmap().load(strPath).into(new ShareImageTarget(this, ctx, "w"));
                break;

            case R.id.btn_favo_layout:

                final String imgPath = imageList.get(position).image;
                // Toggles the stored favorite and swaps the icon to match, then refreshes the
                // pager pages.
                if (isFavorite(imgPath)) {
                    favoritesStore.removeImageFavorite(imgPath, FullPageImageSlideActivity.this);
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_border_white_24dp);

                } else {
                    favoritesStore.addFavorite(imgPath, FullPageImageSlideActivity.this);
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_pink_24dp);

                }
                adapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Opens a new FavoritesDatabase and scans the whole favorites list on each call, comparing
     * paths with equals. A null imagePath throws NullPointerException. An empty list returns
     * false.
     */
    public boolean isFavorite(String imagePath) {

        FavoritesDatabase favoritesDatabase = new FavoritesDatabase(this);
        ArrayList<ImageItem> mImagesFavList = new ArrayList<>();
        mImagesFavList = favoritesDatabase.getImageFavorites();
        for (int i = 0; i < mImagesFavList.size(); i++) {
            if (imagePath.equals(mImagesFavList.get(i).image)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Writes the bitmap as a PNG into the app's own external Pictures folder and returns a
     * FileProvider content Uri for sharing. The name comes from the current position, so sharing
     * page 4 twice writes "Good_Morning_4.png" over itself. The authority string must match a
     * provider declared for this app. On IOException it returns null.
     */
    public static Uri saveBitmapToShareUri(FullPageImageSlideActivity activity, Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "Good_Morning_" + activity.position + ".png");

            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

            bmpUri = FileProvider.getUriForFile(activity, "com.quavano.goodmorningimages.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    @Override
    public void onDestroy() {
        // Releases the Facebook banner and interstitial before the activity goes away. Both are
        // null-checked because they may never have been created.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Checks again when the user returns, for example from the settings screen opened by the
        // dialog.
        if (!isNetworkAvailable()) {
            showInternetDialog();
        }
    }

    /**
     * Sets the button listener each time it is called, replacing the previous one, then shows the
     * dialog. The dialog is non-cancelable, so only this button can dismiss it, and only when a
     * network is present.
     */
    public void showInternetDialog() {

        Log.e(TAG, "InternetDialog Call");
        Button btnSetting = internetDialog.findViewById(R.id.btn_internet_setting);
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    // Its Available...
                    internetDialog.dismiss();
                    Log.i(TAG, "Is Online");
                } else {
                    // Not Available...
                    Log.i(TAG, "this Not Online");
                    // Re-shows the dialog before opening wireless settings, so it is still up when
                    // the user comes back offline.
                    showInternetDialog();
                    //Open Wifi Settings
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivityForResult(intent, 9003);
                }
            }
        });
        internetDialog.show();
    }

    public boolean isNetworkAvailable() {

        ConnectivityManager connectivity = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only for an active network that is both connected and available. Every
        // false result also shows a long toast, so callers that check often show it each time.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null)
            if (info.isConnected() && info.isAvailable())
                return true;
        Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }


}
