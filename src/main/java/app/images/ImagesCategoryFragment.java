/*
 * Shows image categories as a two-column grid of general categories and a horizontal row of
 * weekdays, each first built from placeholder tiles and later replaced by CategoryDataListener and
 * DayDataListener. A tap on a remote tile records selectedTitle and selectedType and calls
 * showBackInterstitial. That method keeps a tap counter in SharedPreferences and either shows a
 * preloaded interstitial or opens ImageActivity at once. InterstitialDataListener supplies the ad
 * settings and calls showInterstitial, which only preloads an ad; the ad's close callback later
 * opens ImageActivity and preloads the next one.
 */
package app.images;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavano.goodmorningimages.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quavano.goodmorningimages.activitys.ImageActivity;

import app.adapter.CategoryAdapter;
import app.adapter.DailyCategoryAdapter;
import app.model.ImageCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its state in public fields so the listener classes in this package can read and write it
 * directly.
 */
public class ImagesCategoryFragment extends Fragment {

    /**
     * Log tag shared with the data and interstitial listeners.
     */
    public static String TAG = ImagesCategoryFragment.class.getSimpleName();
    /**
     * onCreateView and both data listeners overwrite this field, so it holds whichever layout
     * manager was assigned last; a GridLayoutManager fits because it extends LinearLayoutManager.
     */
    public LinearLayoutManager layoutManager;
    public RecyclerView cateRecycler;
    public RecyclerView dayRecycler;
    public CategoryAdapter cateAdapter;
    /**
     * Reassigned in onCreateView, so it ends up pointing at CategoriesDay; the listener added to
     * the CategoriesOther reference stays registered on that reference.
     */
    public DatabaseReference dataRef;

    /**
     * One editor is reused for every write, so any putInt staged on it is written by the next
     * commit on it.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Preferences file and key for the tap counter that showBackInterstitial compares with
     * clickCount.
     */
    public String prefsName = "ADSFULLCOUNT";
    public String countKey = "CATECOUNT";
    /**
     * Number of taps per ad cycle, parsed from the remote IntersNo value; it is 0 until
     * InterstitialDataListener sets it.
     */
    public int clickCount;
    public String amInterId;
    public String fbInterId;
    /**
     * These remote ad settings are null until InterstitialDataListener runs; a null interOnOff
     * fails the statusOn check, so no ad is loaded or shown.
     */
    public String interOnOff;
    public String interAdType;
    /**
     * The constants are always the receiver of equals, so null remote settings simply fail the
     * comparison.
     */
    public String statusOn = "ON";
    public String admobType = "ADMB";
    public String fbType = "FB";
    /**
     * The click listeners set these just before showBackInterstitial; launchImageActivity reads
     * them later, possibly only after an ad is dismissed.
     */
    public String selectedTitle;
    public String selectedType;

    // AdMob
    public com.google.android.gms.ads.interstitial.InterstitialAd amInterstitial;

    //FB
    public InterstitialAd fbInterstitial;
    /**
     * Set by the FB load callback; showBackInterstitial compares it with fbInterstitial using ==
     * as one test for a ready ad.
     */
    public Ad loadedFbAd;

    public ImagesCategoryFragment() {
    }

    /**
     * Placeholders are built first so both lists show tiles at once; three persistent database
     * listeners then replace the adapters and load the ad settings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images_cate, container, false);

        prefs = view.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Staged without a commit, so the stored counter changes only when a later commit on this
        // editor runs.
        prefsEditor.putInt(countKey, 1);

        FirebaseAnalytics.getInstance(view.getContext());

        cateRecycler = (RecyclerView) view.findViewById(R.id.recycler_cate);
        dayRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_day_cate);

        ArrayList allImages = new ArrayList();

        // Six identical placeholder tiles fill the grid until CategoryDataListener installs the
        // remote adapter.
        ArrayList<ImageCategory> createCategoryData = new ArrayList<>();
        createCategoryData.add(new ImageCategory("2131230845", "Images"));
        createCategoryData.add(new ImageCategory("2131230845", "Images"));
        createCategoryData.add(new ImageCategory("2131230845", "Images"));
        createCategoryData.add(new ImageCategory("2131230845", "Images"));
        createCategoryData.add(new ImageCategory("2131230845", "Images"));
        createCategoryData.add(new ImageCategory("2131230845", "Images"));

        layoutManager = new GridLayoutManager(view.getContext(), 2);
        cateRecycler.setHasFixedSize(true);
        cateRecycler.setLayoutManager(layoutManager);
        cateAdapter = new CategoryAdapter(view.getContext(), createCategoryData);
        cateRecycler.setAdapter(cateAdapter);
        // Taps on placeholders only give feedback; they never start an ad or ImageActivity.
        cateAdapter.itemClickListener = new CategoryLoadingClickListener(this);
        cateAdapter.notifyDataSetChanged();

        //Get other category data from Firebase Database
        List cateRemoteData = new ArrayList();
        dataRef = FirebaseDatabase.getInstance().getReference("CategoriesOther");
        // The placeholder list is passed so the listener can clear it; cateRemoteData starts empty
        // and is filled there.
        dataRef.addValueEventListener(new CategoryDataListener(this, createCategoryData, cateRemoteData, view));

        // Seven weekday placeholders, replaced by DayDataListener once remote data exists.
        ArrayList<ImageCategory> createdays = new ArrayList<>();
        createdays.add(new ImageCategory("2131230845", "Sunday"));
        createdays.add(new ImageCategory("2131230845", "Monday"));
        createdays.add(new ImageCategory("2131230845", "Tuesday"));
        createdays.add(new ImageCategory("2131230845", "Wednesday"));
        createdays.add(new ImageCategory("2131230845", "Thursday"));
        createdays.add(new ImageCategory("2131230845", "Friday"));
        createdays.add(new ImageCategory("2131230845", "Saturday"));

        layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        dayRecycler.setHasFixedSize(true);
        dayRecycler.setLayoutManager(layoutManager);
        DailyCategoryAdapter dailyAdapter = new DailyCategoryAdapter(view.getContext(), createdays);
        dayRecycler.setAdapter(dailyAdapter);
        dailyAdapter.itemClickListener = new DayLoadingClickListener(this);
        dailyAdapter.notifyDataSetChanged();

        //Get Day Data From Fire Database
        List dayRemoteData = new ArrayList();
        dataRef = FirebaseDatabase.getInstance().getReference("CategoriesDay");
        dataRef.addValueEventListener(new DayDataListener(this, createdays, dayRemoteData, view));

        //Get Inter Data from Firebase
        DatabaseReference interRef = FirebaseDatabase.getInstance().getReference("ADS").child("CateWishImgInters");
        // Ad settings arrive asynchronously; until then taps take the ads-off path.
        interRef.addValueEventListener(new InterstitialDataListener(this, view));
        return view;
    }

    /**
     * Despite its name, this only loads an ad of the type given by admobInterType, "FB" or "ADMB",
     * so the next showBackInterstitial call can show it. Any other type, or an interOnOff other
     * than ON, loads nothing.
     */
    public void showInterstitial(View view, String interOnOff, String amInterId, String admobInterType, String fbInterId) {
        if (statusOn.equals(interOnOff)) {

            Log.e(TAG, "Inter is : " + interOnOff);
            // The previous FB ad is destroyed before the new one replaces it in fbInterstitial.
            if (fbType.equals(admobInterType)) {
                if (fbInterstitial != null) {
                    fbInterstitial.destroy();
                }
                // Instantiate an InterstitialAd object.
                fbInterstitial = new InterstitialAd(view.getContext(), fbInterId);
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    // For FB, ImageActivity opens only once the user closes the ad. The reload
                    // reads the fragment's current ids and on/off flag but keeps the type passed
                    // to this call.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e(TAG, "FB Inter FB onDismissed");
                        launchImageActivity(view);
                        showInterstitial(view, ImagesCategoryFragment.this.interOnOff, ImagesCategoryFragment.this.amInterId, admobInterType, ImagesCategoryFragment.this.fbInterId);

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e(TAG, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d(TAG, "FB Interstitial ad is loaded and ready to be displayed!");
                        // Stored so showBackInterstitial can treat this ad as ready.
                        loadedFbAd = ad;
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                // load the ad
                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
            } else if (admobType.equals(admobInterType)) {

                // AdMob delivers the ad only through the callback; amInterstitial keeps its
                // previous value until onAdLoaded runs and is not cleared on a failed load.
                AdRequest adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(view.getContext(), amInterId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e(TAG, "AM Inter onAdFailedToLoad - " + adError.getMessage());

                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        amInterstitial = interstitialAd;
                        Log.e(TAG, "AM Inter onAdLoaded");
                    }
                });
            }
        } else {
            Log.e(TAG, "Ad is off");
        }
    }

    /**
     * Counts taps in preferences and takes the ad route only on the tap where the stored count
     * equals clickCount; other taps open ImageActivity directly and advance the count. Example
     * with clickCount 3 and a stored count of 1: taps one and two open the screen and store 2,
     * then 3; tap three matches and shows a ready ad, resetting the count to 1.
     */
    public static void showBackInterstitial(ImagesCategoryFragment imagesFragment, View view, String selectedTitle) {
        int numberShow = imagesFragment.prefs.getInt(imagesFragment.countKey, 1);
        Log.e(TAG, "Image Back count == " + numberShow);

        int intCurrentPos = imagesFragment.clickCount;
        // Pulls the stored count down when clickCount is below it; otherwise the count would only
        // grow and never match. With clickCount 0 this stores 0 on every tap, so every tap takes
        // the ad route.
        if (intCurrentPos < numberShow) {
            imagesFragment.prefsEditor.putInt(imagesFragment.countKey, intCurrentPos);
            imagesFragment.prefsEditor.commit();
            Log.e(TAG, "Count is greater then numberShow = set pref" + imagesFragment.clickCount);
        }

        // commit writes synchronously, so this read sees the value just stored.
        int restorePrefs = imagesFragment.prefs.getInt(imagesFragment.countKey, 1);
        if (restorePrefs == imagesFragment.clickCount) {
            if (imagesFragment.isNetworkAvailable(view)) {
                if (imagesFragment.statusOn.equals(imagesFragment.interOnOff)) {
                    if (imagesFragment.fbType.equals(imagesFragment.interAdType)) {
                        // The ad counts as ready when the load callback stored this same object or
                        // the SDK reports it loaded; ImageActivity then opens from
                        // onInterstitialDismissed, not here.
                        if (imagesFragment.fbInterstitial != null
                                && (imagesFragment.loadedFbAd == imagesFragment.fbInterstitial || imagesFragment.fbInterstitial.isAdLoaded())) {
                            imagesFragment.fbInterstitial.show();

                            // Resetting to 1 starts the next cycle. When no ad was ready the count
                            // is left alone, so the next tap tries again.
                            imagesFragment.prefsEditor.putInt(imagesFragment.countKey, 1);
                            imagesFragment.prefsEditor.commit();
                            imagesFragment.prefsEditor.apply();

                            Log.e(TAG, "Fb inters Ads show - fb - " + "1");
                        } else {
                            // With no ready ad, the screen opens now and a load starts so that a
                            // later matching tap can show one.
                            imagesFragment.launchImageActivity(view);
                            imagesFragment.showInterstitial(view, imagesFragment.interOnOff, imagesFragment.amInterId, imagesFragment.interAdType, imagesFragment.fbInterId);
                            Log.e(TAG, "Fb_ads_interstitial_Not_Show");
                        }
                    } else {
                        if (imagesFragment.admobType.equals(imagesFragment.interAdType)) {
                            if (imagesFragment.amInterstitial != null) {
                                imagesFragment.amInterstitial.show(imagesFragment.getActivity());
                                Log.e(TAG, "ADMB Ads is Show - " + "1");

                                imagesFragment.prefsEditor.putInt(imagesFragment.countKey, 1);
                                imagesFragment.prefsEditor.commit();
                                imagesFragment.prefsEditor.apply();

                                // The close callback opens ImageActivity and loads the next ad
                                // after the user dismisses this one.
                                imagesFragment.amInterstitial.setFullScreenContentCallback(new InterstitialCloseCallback(imagesFragment, view));
                            } else {
                                imagesFragment.launchImageActivity(view);
                                imagesFragment.showInterstitial(view, imagesFragment.interOnOff, imagesFragment.amInterId, imagesFragment.interAdType, imagesFragment.fbInterId);
                                Log.e(TAG, "Am_ads_interstitial_Not_Show");
                            }
                        } else {
                            // An unrecognised ad type never loads anything, so the screen opens at
                            // once.
                            imagesFragment.launchImageActivity(view);
                            Log.e(TAG, "Not Show Any type Ads");
                        }
                    }
                } else {
                    imagesFragment.launchImageActivity(view);
                    Log.e(TAG, "FullBackInter is Off");
                }
            } else {
                imagesFragment.launchImageActivity(view);
                Log.e(TAG, "Internet not Connect");
            }
        } else {
            // Not the ad tap: open the screen and advance the stored count by one.
            imagesFragment.launchImageActivity(view);
            imagesFragment.prefsEditor.putInt(imagesFragment.countKey, restorePrefs + 1);
            imagesFragment.prefsEditor.commit();
        }
    }

    /**
     * Static entry point that InterstitialCloseCallback uses to open the selected images.
     */
    public static void launchImageFromFragment(ImagesCategoryFragment imagesFragment, View view) {
        imagesFragment.launchImageActivity(view);
    }

    /**
     * Opens ImageActivity with the selected title. Only selectedType "Day" adds the Day extra, so
     * "Other" or a null type sends the title alone.
     */
    public final void launchImageActivity(View view) {
        Intent intent;
        if ("Day".equals(selectedType)) {
            intent = new Intent(view.getContext(), ImageActivity.class);
            intent.putExtra("title", selectedTitle);
            intent.putExtra("Day", "Day");
        } else {
            intent = new Intent(view.getContext(), ImageActivity.class);
            intent.putExtra("title", selectedTitle);
        }
        view.getContext().startActivity(intent);
    }

    /**
     * Returns true only when an active network is both connected and available; on false it also
     * shows a long toast, so callers need not report the offline case.
     */
    public boolean isNetworkAvailable(View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager) view.getContext().getApplicationContext().getSystemService(view.getContext().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isNetworkAvailable = activeNetworkInfo != null &&
                activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
        if (isNetworkAvailable) {
        } else {
            Toast.makeText(view.getContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
        }
        return isNetworkAvailable;
    }
}
