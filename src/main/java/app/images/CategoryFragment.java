/*
 * Builds a screen of two two-column category grids, each fed by its own Firebase Realtime Database
 * node, and gates opening StatusActivity behind an interstitial ad every Nth call.
 * InterConfigListener copies the ad settings from the ADS node into the inter* fields and
 * clickCount, then preloads an ad through showInterstitial. showBackInterstitial keeps a call
 * count in SharedPreferences and either shows the preloaded ad or opens the activity directly.
 * When an ad is dismissed, the activity is opened and a fresh ad is loaded, so the next gated call
 * can have one ready.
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

import app.adapter.WishCategoryAdapter;
import app.model.ImageCategory;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.StatusActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {

    public static String TAG = CategoryFragment.class.getSimpleName();

    public RecyclerView hindiRecycler;
    public RecyclerView englishRecycler;

    public String title;
    public String language;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Number of showBackInterstitial calls per ad attempt, copied from the IntersNo setting by
     * InterConfigListener; it is 0 until that listener first runs.
     */
    public int clickCount;
    /**
     * Filled by InterConfigListener from the CateWishImgInters settings and null until its first
     * onDataChange.
     */
    public String interOnOff, interAmId, interFbId,interAdType;
    /**
     * interOnOff must equal this exact string for any ad to load or show; putting the constant
     * first means a null setting compares false instead of throwing.
     */
    public String onValue = "ON";
    /**
     * Values of interAdType that pick AdMob or Facebook; any other value opens the activity with
     * no ad.
     */
    public String admobType = "ADMB";
    public String fbType = "FB";


    //Interstitial ads
    public com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Last AdMob interstitial loaded by showInterstitial; showBackInterstitial treats non-null as
     * ready to show.
     */
    public InterstitialAd amInterstitial;
    public LinearLayoutManager layoutManager;
    /**
     * Reassigned for the English node, so after onCreateView it refers to CategoriesEnglish; both
     * data listeners stay attached either way.
     */
    public DatabaseReference categoriesRef;
    //Facebook ad instance
    public Ad fbAd;

    //Sharedprefences Key
    //Ads count key
    public String adsCountKey = "ADSFULLCOUNT";
    /**
     * adsCountKey names the SharedPreferences file and cateCountKey the int inside it that counts
     * calls since the last ad shown.
     */
    public String cateCountKey = "CATECOUNT";

    public CategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_wishes_cate, container, false);

        // Initialize Sharedpref
        prefs = v.getContext().getSharedPreferences(adsCountKey, 0);
        prefsEditor = prefs.edit();
        // Only staged; it reaches storage with the editor's next commit, and each commit in
        // showBackInterstitial puts its own value first.
        prefsEditor.putInt(cateCountKey, 1);

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(v.getContext());

        hindiRecycler = (RecyclerView) v.findViewById(R.id.recyclerview_hindi);
        englishRecycler = (RecyclerView) v.findViewById(R.id.recyclerview_english);
        //Hindi Versions Images Code Start

       ArrayList<String> hindi_IMAGES = new ArrayList<>();
        ArrayList<ImageCategory> hindiCategories;
        hindiCategories = new ArrayList<>();

        // Six identical entries fill the Hindi grid before any data arrives; this same list object
        // is handed to HindiWishesDataListener below.
        hindiCategories.add(new ImageCategory("2131230845", "Images"));
        hindiCategories.add(new ImageCategory("2131230845", "Images"));
        hindiCategories.add(new ImageCategory("2131230845", "Images"));
        hindiCategories.add(new ImageCategory("2131230845", "Images"));
        hindiCategories.add(new ImageCategory("2131230845", "Images"));
        hindiCategories.add(new ImageCategory("2131230845", "Images"));

        // Two columns; setHasFixedSize tells RecyclerView that item changes will not alter the
        // view's own size.
        layoutManager = new GridLayoutManager(v.getContext(), 2);
        hindiRecycler.setHasFixedSize(true);
        hindiRecycler.setLayoutManager(layoutManager);

        //Creating our custom WishCategoryAdapter
        WishCategoryAdapter hindiRecyclerAdapter = new WishCategoryAdapter(v.getContext(), hindiCategories);
        //Set Custom Adapter object
        hindiRecycler.setAdapter(hindiRecyclerAdapter);

        // Taps in the Hindi grid go to WishesLoadingClickListener, which receives this fragment.
        WishesLoadingClickListener hindiCateClickListener = new WishesLoadingClickListener(this);
        hindiRecyclerAdapter.itemClickListener = hindiCateClickListener;
        hindiRecyclerAdapter.notifyDataSetChanged();

        ArrayList<String> hindiTITLES = new ArrayList<>();

        //Access reference
        categoriesRef = FirebaseDatabase.getInstance().getReference("CategoriesHindi");
        // Receives the same list the adapter shows, an empty title list and the root view.
        HindiWishesDataListener hindiValueEventListener = new HindiWishesDataListener(this, hindiCategories, hindiTITLES,v);
        categoriesRef.addValueEventListener(hindiValueEventListener);

        //Hindi Versions Images Code END

        //English Versions Images Code Start

        ArrayList<ImageCategory> englishCategories = new ArrayList<>();
        // The English grid starts with the same six entries, but in its own list.
        englishCategories.add(new ImageCategory("2131230845", "Images"));
        englishCategories.add(new ImageCategory("2131230845", "Images"));
        englishCategories.add(new ImageCategory("2131230845", "Images"));
        englishCategories.add(new ImageCategory("2131230845", "Images"));
        englishCategories.add(new ImageCategory("2131230845", "Images"));
        englishCategories.add(new ImageCategory("2131230845", "Images"));

        layoutManager = new GridLayoutManager(v.getContext(), 2);
        englishRecycler.setHasFixedSize(true);
        englishRecycler.setLayoutManager(layoutManager);

        //Creating our custom WishCategoryAdapter
        WishCategoryAdapter englishRecyclerAdapter = new WishCategoryAdapter(v.getContext(), englishCategories);

        //Set Custom Adapter object
        englishRecycler.setAdapter(englishRecyclerAdapter);

        // The English grid uses a different click listener class from the Hindi grid.
        WishesPanelLoadingClickListener englishCateClickListener = new WishesPanelLoadingClickListener(this);
        englishRecyclerAdapter.itemClickListener = englishCateClickListener;
        englishRecyclerAdapter.notifyDataSetChanged();

        ArrayList<String> englishTITLES = new ArrayList<>();
        //Access reference
        categoriesRef = FirebaseDatabase.getInstance().getReference("CategoriesEnglish");
        EnglishWishesDataListener englishValueEventListener = new EnglishWishesDataListener(this, englishCategories,englishTITLES,v);
        categoriesRef.addValueEventListener(englishValueEventListener);

        //English Versions Images Code End
        FirebaseDatabase.getInstance().getReference("ADS").child("CateWishImgInters").addValueEventListener(new InterConfigListener(this,v));

        return v;
    }

    //Method to open the status activity when the interstitial ad is dismissed
    public static void openStatusFromAd(CategoryFragment fragment, View v) {
        // Static entry point used by InterAdCallback after an AdMob ad closes.
        fragment.openStatusActivity(v);
    }

    //Method to show fb and Am Interstitial ads
    public void showInterstitial(final View v, final String on_off, final String amId, final String adType, final String fbId) {
        if (onValue.equals(on_off)) {

            Log.e(TAG, "Inter is : " + on_off);
            if (fbType.equals(adType)){
                // A new Facebook ad object replaces the previous one on each call, so
                // fbInterstitial points to the latest load.
                fbInterstitial = new com.facebook.ads.InterstitialAd(v.getContext(), fbId);
                // Set listeners for the Interstitial Ad
                InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e(TAG, "FB Inter FB onDismissed");
                        // After the Facebook ad is closed, the activity the call was gated on
                        // opens and the next ad starts loading.
                        openStatusActivity(v);
                        showInterstitial(v, interOnOff, interAmId, adType, interFbId);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(TAG, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d(TAG, "FB Interstitial ad is loaded and ready to be displayed!");
                        // Interstitial ad is loaded and ready to be displayed
                        fbAd = ad;

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Interstitial ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Interstitial ad impression logged
                    }
                };

                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(listener).build());

            }else if (admobType.equals(adType)){
                // Create an ad request
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                InterstitialAd.load(v.getContext(), amId, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError e) {

                                String t = TAG;
                                Log.e(t, "AM Inter onAdFailedToLoad - " + e.getMessage());
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // Kept for showBackInterstitial; a failed load leaves the previous
                                // value in place.
                                amInterstitial = interstitialAd;
                                Log.e(TAG, "AM Inter onAdLoaded");

                            }
                        });
            }

        } else {
            Log.e(TAG, "Ad is off");
        }
    }

    //Method to show the interstitial ad once the click count is reached, otherwise open the status activity
    public static void showBackInterstitial(CategoryFragment context, final View v) {
        //Get count value
        int count = context.prefs.getInt(context.cateCountKey, 1);
        Log.e(TAG, "Image Back count == " + count);
        // A stored count above clickCount, say 5 after IntersNo drops to 3, is clamped to 3 so the
        // comparison below matches and an ad is tried now.
        if (context.clickCount < count) {
            context.prefsEditor.putInt(context.cateCountKey, context.clickCount);
            context.prefsEditor.commit();
            Log.e(TAG, "Count is greater then numberShow = set pref" + context.clickCount);
        }
        int count2 = context.prefs.getInt(context.cateCountKey, 1);
        if (count2 == context.clickCount) {
            // isNetworkAvailable toasts when offline; the count is left equal to clickCount, so
            // every later call tries again.
            if (context.isNetworkAvailable(v)){
                if (context.onValue.equals(context.interOnOff)) {
                    if (context.fbType.equals(context.interAdType)){
                        // The activity is not opened here; onInterstitialDismissed opens it once
                        // the user closes the ad.
                        if (context.fbAd ==context.fbInterstitial || context.fbInterstitial.isAdLoaded())
                        {
                            context.fbInterstitial.show();
                            // Counting restarts only after an ad is actually shown.
                            context.prefsEditor.putInt(context.cateCountKey, 1);
                            context.prefsEditor.commit();
                            context.prefsEditor.apply();
                            Log.e(TAG, "Fb inters Ads show - fb - 1");
                        }
                        else {
                            // No ad ready: open the activity at once and start a load for the next
                            // attempt; the count stays at clickCount.
                            context.openStatusActivity(v);
                            context.showInterstitial(v,context.interOnOff,context.interAmId,context.interAdType,context.interFbId);
                            Log.e(TAG, "Fb_ads_interstitial_Not_Show");
                        }
                    } else if (context.admobType.equals(context.interAdType)){
                        if (context.amInterstitial != null) {
                            // The activity opens from InterAdCallback when this ad is dismissed,
                            // not from this branch.
                            context.amInterstitial.show(context.getActivity());
                            Log.e(TAG, "ADMB Ads is Show - 1");
                            context.prefsEditor.putInt(context.cateCountKey, 1);
                            context.prefsEditor.commit();
                            context.prefsEditor.apply();
                            //Set the callback for when the interstitial ad is dismissed
                            context.amInterstitial.setFullScreenContentCallback(new InterAdCallback(context, v));

                        } else {
                            context.openStatusActivity(v);
                            context.showInterstitial(v,context.interOnOff,context.interAmId,context.interAdType,context.interFbId);
                            Log.e(TAG, "Am_ads_interstitial_Not_Show");
                        }
                    }else {
                        // Unknown ad type: no ad is shown and the count is not reset.
                        context.openStatusActivity(v);
                        Log.e(TAG, "Not Show Any type Ads");
                    }
                }else {
                    context.openStatusActivity(v);
                    Log.e(TAG,"FullBackInter is Off");
                }
            }else {
                context.openStatusActivity(v);
                Log.e(TAG,"Internet not Connect");
            }
        }
        else {
            context.openStatusActivity(v);
            // Below the threshold: open directly and advance the stored count by one.
            context.prefsEditor.putInt(context.cateCountKey, count2 + 1);
            context.prefsEditor.commit();
        }
    }
    //Helper method to open the Status Activity

    public final void openStatusActivity(View v) {
        Intent intent;
        if ("Hindi".equals(language)) {
            intent = new Intent(v.getContext(), StatusActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("Hindi", "Hindi");

        } else {
            intent = new Intent(v.getContext(), StatusActivity.class);
            intent.putExtra("title", title);
        }
        v.getContext().startActivity(intent);

}
    /**
     * True only when an active network exists and reports both connected and available; otherwise
     * a toast is shown and false returned, so callers need no message of their own.
     */
    public boolean isNetworkAvailable(final View v) {
        ConnectivityManager connectivityManager = (ConnectivityManager) v.getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            return true;
        } else {
            Toast.makeText(v.getContext(), "No Internet connection!", Toast.LENGTH_LONG).show();
            return false;
        }
    }

}
