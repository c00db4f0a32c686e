/*
 * Shows the user's saved favorites in three tabs, for images, wishes and gifs, and adds ad hooks
 * to that screen. onCreate builds two reusable dialogs and checks connectivity. It then fills the
 * TabPagerAdapter with three fragment and title pairs in matching order. It also registers
 * Firebase listeners, each given this activity: ADS/StatusImgFavoBanner stays attached, and
 * CustomAdDialog is read once. The gift icon fills the custom ad dialog from the ad fields, and
 * the back icon leaves through closeWithAd with a slide animation. checkInternet is shared by
 * onCreate and the internet dialog's button, and it shows a toast whenever it reports offline.
 */
package com.quavano.goodmorningimages.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.FirebaseDatabase;
import app.ads.FavoriteUrlClickListener;
import app.ads.FavoriteBannerListener;
import app.ads.FavoriteConfigListener;
import app.ads.FavoriteDismissListener;
import app.adapter.TabPagerAdapter;
import app.images.FavoriteGifFragment;
import app.images.FavoriteImageFragment;
import app.images.FavoriteStatusFragment;

import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.quavano.goodmorningimages.R;

public class FavoriteActivity extends AppCompatActivity {


    public static String tag = FavoriteActivity.class.getSimpleName();
    public ImageView backImage, giftImage;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Released in onDestroy only when non-null.
     */
    public AdView adView;
    public String onFlag = "ON";
    public String admobFlag = "ADMB";
    public String facebookFlag = "FB";
    public Dialog internetDialog, customAdDialog;
    /**
     * Custom ad contents, read when the gift icon is clicked, so the dialog shows whatever these
     * hold at that moment.
     */
    public String adTitle, adDescription, adImageUrl, adButtonText, adLink;

    /**
     * Static and takes the activity, so code holding only an activity reference can trigger back
     * navigation through its dispatcher.
     */
    public static void closeWithAd(FavoriteActivity context) {
        context.getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        viewPager = findViewById(R.id.viewpager_favo);
        tabLayout = findViewById(R.id.tabLayout_favo);
        backImage = findViewById(R.id.imageView_back);
        giftImage = findViewById(R.id.imageView_gift);

        // Both dialogs are built once and reused. They are non-cancelable, so back or outside taps
        // do not dismiss them, and they are widened to full width after their content is set.
        internetDialog = new Dialog(FavoriteActivity.this);
        internetDialog.setContentView(R.layout.internet_dialog);
        internetDialog.setCancelable(false);
        internetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        customAdDialog = new Dialog(FavoriteActivity.this);
        customAdDialog.setContentView(R.layout.layout_custom_ads_dialog);
        customAdDialog.setCancelable(false);
        customAdDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (!checkInternet()){
            showInternetDialog();
        }

        // fragmentList and titleList are parallel, with the nth title labelling the nth fragment,
        // so entries must be added in pairs and in the same order.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragmentList.add(new FavoriteImageFragment());
        pagerAdapter.titleList.add("Images");
        pagerAdapter.fragmentList.add(new FavoriteStatusFragment());
        pagerAdapter.titleList.add("Wishes");
        pagerAdapter.fragmentList.add(new FavoriteGifFragment());
        pagerAdapter.titleList.add("Gifs");
        viewPager.setAdapter(pagerAdapter);
        // Tabs take their labels from the adapter's titles, giving Images, Wishes and Gifs in page
        // order.
        tabLayout.setupWithViewPager(viewPager);


        // This listener stays attached and fires on every change under ADS/StatusImgFavoBanner,
        // whereas the CustomAdDialog read below fires only once.
        FirebaseDatabase.getInstance().getReference("ADS").child("StatusImgFavoBanner").addValueEventListener(new FavoriteBannerListener(this));

        FirebaseDatabase.getInstance().getReference().child("CustomAdDialog").addListenerForSingleValueEvent(new FavoriteConfigListener(this));

        backImage.setOnClickListener(
                view -> {
                    closeWithAd(FavoriteActivity.this);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                });

        giftImage.setOnClickListener(view -> {
            GetCustomAdDialogFromDB(adTitle, adDescription, adImageUrl, adButtonText, adLink);
        });
    }

    /**
     * Binds the given texts, image URL and link into the shared custom ad dialog and shows it.
     * Each call replaces the close and button click listeners rather than adding to them, so
     * opening it repeatedly does not stack handlers. Glide shows the placeholder while loading and
     * caches both the source and the transformed image on disk.
     */
    private void GetCustomAdDialogFromDB(String adTitle, String adDescription, String adImgUrl,
                                              String adBtnText, String adLink) {

        String custom_tag = tag;
        Log.e(custom_tag,"GetCustomAdDialogFromDB Open");

        TextView ad_title, desc, btn_ad;
        ImageView img_close, ad_img;
        CardView btn_layout;

        ad_title = customAdDialog.findViewById(R.id.textView_ad_title);
        desc = customAdDialog.findViewById(R.id.textView_desc);
        btn_layout = customAdDialog.findViewById(R.id.cardView_btn);
        img_close = customAdDialog.findViewById(R.id.imageView_close);
        ad_img = customAdDialog.findViewById(R.id.imageView_ad_img);
        btn_ad = customAdDialog.findViewById(R.id.textView_ad_btn);

        ad_title.setText(adTitle);
        desc.setText(adDescription);
        btn_ad.setText(adBtnText);

        Glide.with(this).load(adImgUrl).placeholder(R.drawable.gm_gif_palceholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(ad_img);
        img_close.setOnClickListener(new FavoriteDismissListener(this));
        btn_layout.setOnClickListener(new FavoriteUrlClickListener(this,adLink));

        customAdDialog.show();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Rebinds the settings button on each call and shows the shared dialog. Pressing the button
     * once online dismisses the dialog. Pressing it while still offline shows the dialog again and
     * opens the wireless settings screen with request code 9003.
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
     * Returns true only when an active network exists and reports both connected and available.
     * Otherwise it shows a long toast before returning false, so every offline check is visible to
     * the user.
     */
    public boolean checkInternet() {
        ConnectivityManager con_manager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = con_manager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        } else {
            Toast.makeText(FavoriteActivity.this, "No Internet connection!", Toast.LENGTH_LONG).show();
        }
        return false;
    }

}
