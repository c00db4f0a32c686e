/*
 * Shows one randomly picked image for the current weekday, read from the Firebase Realtime
 * Database node Images/Images Day/<weekday>. The pick is stored in shared preferences together
 * with the weekday name, so reopening the screen on the same weekday reuses that URL. Buttons
 * share the image, send it to WhatsApp, save it to the gallery and toggle it in FavoritesDatabase,
 * each loading a bitmap through Glide first. Two Firebase listeners receive the activity for
 * banner and interstitial settings. handleBackPress keeps a back-press counter in preferences to
 * decide when an interstitial is shown before leaving.
 */
package com.quavano.goodmorningimages.activitys;

import android.Manifest;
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
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import app.ads.ImageOfTheDayBannerListener;
import app.ads.ImageOfTheDayInterstitialConfigListener;
import app.ads.ShareBitmapTarget;
import app.ads.ImageOfTheDaySaveTarget;
import app.helper.FavoritesDatabase;
import app.model.ImageItem;

import com.facebook.ads.AdView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.quavano.goodmorningimages.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.Random;

public class ImageOfTheDayActivity extends AppCompatActivity {

	/**
	 * Log tag used by every Log call in this class.
	 */
	public static String TAG = ImageOfTheDayActivity.class.getSimpleName();
	
	public InterstitialAd interstitialAd;

	// DB
	public FavoritesDatabase favoriteStore;
	/**
	 * dayName holds the full weekday name from the "EEEE" pattern and is the child key under
	 * Images Day. imageUrl is the URL shown and acted on by every button.
	 */
	public String dayName, imageUrl;
	
	// Values
	public String imageUrlKey = "DAYIMAGEURL", dayNameKey = "DAYNAME";

	public AdView adView;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	
	/**
	 * handleBackPress compares adsType with onValue, so only adsType "ON" enables the back-press
	 * interstitial.
	 */
	public String onValue = "ON";
	public String admobValue = "ADMB";
	public String fbValue = "FB";
	public String onFlag = onValue, admobFlag = admobValue, facebookFlag = fbValue;
	
	public Dialog internetDialog;
	// BackPress Interstitial Ads
	public int numberShow;
	
	public String adsType, bannerStatus;
	public String interAdId;
	/**
	 * Preference key of the back-press counter, read with a default of 1.
	 */
	public String fullCountKey = "FULLCOUNT";
	
	// Image
	public ImageView imageDaily, backImage, favoriteImage;
	public LinearLayout favoriteLayout, shareLayout, downloadLayout, whatsappLayout;
	
	// pref
	public String prefsName = "DAILYIMAGES";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_of_the_day);

		// Analytics
		FirebaseAnalytics.getInstance(this);
		// init ID
		initViews();

		initViews();

		if (!isOnline()) {
			showInternetDialog();
		}
		
		// Private preference file shared by the image cache and the back-press counter.
		prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		favoriteStore = new FavoritesDatabase(this);
		
		// Uses the device locale, for example "Monday", so the Firebase child and the stored day
		// compare as that text.
		dayName = DateFormat.format("EEEE", Calendar.getInstance()).toString();
		
		Log.e(TAG, "Current Day Name - " + dayName);
		
		// No day stored yet, so nothing is cached and a new pick is fetched.
		if (Objects.requireNonNull(prefs.getString(dayNameKey, "")).isEmpty()){
			// Get Images
			loadRandomImage();
		}

		// Only the weekday name is compared, so a pick made on one Monday is also reused on the
		// following Monday.
		if (prefs.getString(dayNameKey, "").equals(dayName)) {

			imageUrl = prefs.getString(imageUrlKey, "");
			dayName = prefs.getString(dayNameKey, "");
			
			Log.e(TAG, "Get Day Name From SharePref - " + dayName + " - URL - " + imageUrl);

			// A stored empty URL means no image exists, so all four actions are disabled.
			if (imageUrl.equals("")) {
				shareLayout.setEnabled(false);
				downloadLayout.setEnabled(false);
				favoriteLayout.setEnabled(false);
				whatsappLayout.setEnabled(false);
				Toast.makeText(this, "Today Image Not Available", Toast.LENGTH_SHORT).show();
			}

			// FavImage
			if (isFavorite(imageUrl)) {
				favoriteImage.setImageResource(R.drawable.ic_favorite_pink_24dp);
			} else {
				favoriteImage.setImageResource(R.drawable.ic_favorite_border_white_24dp);
			}

			// DiskCacheStrategy.ALL caches the source and the resized image, so later opens can
			// show it from disk.
			Glide.with(this).load(imageUrl)
					.placeholder(R.drawable.gm_gif_palceholder)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(imageDaily);

		}else {
			// Get Images
			loadRandomImage();
		}
		
		// Banner
		FirebaseDatabase.getInstance().getReference("ADS").child("StatusImgFavoBanner").addValueEventListener(new ImageOfTheDayBannerListener(this));

		// FullBack Count Interstitial
		FirebaseDatabase.getInstance().getReference("ADS").child("DailyBackImgInters").addValueEventListener(new ImageOfTheDayInterstitialConfigListener(this));
		
		shareLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The empty flag selects plain sharing. The WhatsApp button passes "w" to the same
				// target class.
				Glide.with(ImageOfTheDayActivity.this).asBitmap().load(imageUrl).into(new ShareBitmapTarget(ImageOfTheDayActivity.this, ImageOfTheDayActivity.this.getApplicationContext(),""));
			}
		});
		favoriteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current database state decides the toggle, so repeated taps alternate
				// between add and remove.
				boolean clicked = isFavorite(imageUrl);
				if (clicked) {
					favoriteStore.removeImageFavorite(imageUrl, ImageOfTheDayActivity.this);
					favoriteImage.setImageResource(R.drawable.ic_favorite_border_white_24dp);
				} else {
					favoriteStore.addFavorite(imageUrl, ImageOfTheDayActivity.this);
					favoriteImage.setImageResource(R.drawable.ic_favorite_pink_24dp);
				}
			}
		});

		whatsappLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Glide.with(ImageOfTheDayActivity.this)
						.asBitmap().load(imageUrl)
						.into(new ShareBitmapTarget(ImageOfTheDayActivity.this,ImageOfTheDayActivity.this, "w") );
			}
		});
		downloadLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Glide.with(ImageOfTheDayActivity.this).asBitmap().load(imageUrl).into(new ImageOfTheDaySaveTarget(ImageOfTheDayActivity.this));
			}
		});
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toolbar back arrow goes through the same ad counter as the system back key.
				ImageOfTheDayActivity.this.handleBackPress();
			}
		});
	}

	/**
	 * Counts back presses and shows an interstitial on the press where the stored count equals
	 * numberShow. With numberShow 3, stored counts 1 and 2 just leave and become 2 and 3. The
	 * third press finds 3, shows the ad if online, adsType is "ON" and an ad is loaded, and then
	 * resets to 1. If no ad is shown at that count, the counter keeps its value and the next press
	 * tries again.
	 */
	public final void handleBackPress() {
		int count = prefs.getInt(fullCountKey, 1);
		Log.e(TAG, "Image Back count == " + count );
		
		// Check "Number Show"
		if (numberShow < count) {
			// A stored count above numberShow is lowered to it. For example, 5 with numberShow 2
			// becomes 2, so the ad branch runs on this press.
			prefsEditor.putInt(fullCountKey,numberShow);
			prefsEditor.commit();
			Log.e(TAG, "Count is greater then numberShow = set pref" + numberShow);
		}
		
		// Reread so the comparison below sees the lowered value.
		count = prefs.getInt(fullCountKey, 1);
		
		if (count == numberShow) {
			
			if (isOnline()) {
				if (onValue.equals(adsType)) {
					// A null ad means none is loaded, so the screen is left at once and the
					// counter stays unchanged.
					if (interstitialAd != null) {
						// Show ADMB Ads
						interstitialAd.show(this);
						Log.e(TAG, "ADMB Ads is Show - 1");
						// The counter restarts at 1 once an ad is actually shown.
						prefsEditor.putInt(fullCountKey, 1);
						prefsEditor.commit();
						prefsEditor.apply();
						
						// On this path the screen is not left right away. The back dispatch runs only inside
						// this callback.
						interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								ImageOfTheDayActivity.this.getOnBackPressedDispatcher().onBackPressed();
								ImageOfTheDayActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
							}	
						});
					} else {
						// Closed
						getOnBackPressedDispatcher().onBackPressed();

						ImageOfTheDayActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
						Log.e(TAG, "Am_ads_interstitial_Not_Show");
					}
				} else {
					// else Am Off
					getOnBackPressedDispatcher().onBackPressed();

					ImageOfTheDayActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
					Log.e(TAG, "FullBackInter is Off");
				}

			} else {
				// internet off
				getOnBackPressedDispatcher().onBackPressed();

				ImageOfTheDayActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				Log.e(TAG, "Internet not Connect");
			}

		} else {
			// count is less then numberShow
			getOnBackPressedDispatcher().onBackPressed();
			// Below the threshold, the screen is left and the counter is advanced by one.
			this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

			prefsEditor.putInt(fullCountKey, count+1);
			prefsEditor.commit();
		}
	}

	/**
	 * Writes the bitmap as a lossless PNG to a fixed file in the app's external Pictures folder.
	 * Each share overwrites the previous file. Returns a content Uri from FileProvider under the
	 * app's provider authority, or null when writing throws IOException.
	 */
	public static Uri createShareUri(ImageOfTheDayActivity imageOfTheDayActivity, Bitmap bitmap, Context context) {
		Uri bmpUri = null;
		try {
			File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Good_Morning.png");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			bmpUri = FileProvider.getUriForFile(imageOfTheDayActivity,"com.quavano.goodmorningimages.provider", file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmpUri;
	}

	/**
	 * Without the write permission nothing is saved and null is returned. Settings are opened when
	 * a rationale should be shown, otherwise the permission is requested with code 100. With the
	 * permission, the bitmap is written as a JPEG under Pictures/<app name>, a media scan is
	 * broadcast and the absolute path is returned.
	 */
	public static String saveImageToGallery(ImageOfTheDayActivity ofTheDayActivity, Bitmap bitmap) {
		String fileUrl = null;
		if (ContextCompat.checkSelfPermission(ofTheDayActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(ofTheDayActivity,  Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", ofTheDayActivity.getPackageName(), null);
				intent.setData(uri);
				ofTheDayActivity.startActivity(intent);

			} else {

				ActivityCompat.requestPermissions(ofTheDayActivity,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						100);
			}

		} else {
			
			// get Current Time
			Calendar cal = Calendar.getInstance();
			// The stamp is 15 characters: eight date digits, an underscore and six time digits.
			// This gives one file name per second.
			String imgFormat = "yyyyMMdd_HHmmss";
			SimpleDateFormat sdf = new SimpleDateFormat(imgFormat);
			String timeStamp = sdf.format(cal.getTime());
			// create folder if not exist
			File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/"
					+ ofTheDayActivity.getString(R.string.app_name));
			
			String imageFileName = "Good_morning_"+timeStamp+".jpg";
			boolean status = false;

			// If the folder can't be created, status stays false and null is returned.
			if (!dir.exists()) {
				status = dir.mkdirs();
			} else {
				status = true;
			}
			// status = true, save images in folder

			if (status) {
				File file = new File(dir, imageFileName);
				// A failed write returns null, with no scan or toast.
				fileUrl = file.getAbsolutePath();
				FileOutputStream fos;
				try {
					fos = new FileOutputStream(file);
					// pass bitmap
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
				// Scanner
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				// The scan broadcast lets gallery apps index the new file without waiting for a
				// full rescan.
				Uri uri = Uri.fromFile(new File(fileUrl));
				intent.setData(uri);
				ofTheDayActivity.sendBroadcast(intent);

				Toast.makeText(ofTheDayActivity, "Images Saved" + dir + "/" + imageFileName,
						Toast.LENGTH_LONG).show();

			}
		}
		return fileUrl;
	}

	/**
	 * Reads every stored favorite into a list and compares each image string with url using exact
	 * equality. url must be non-null, since equals is called on it.
	 */
	public boolean isFavorite(String url){
		FavoritesDatabase favDB = new FavoritesDatabase(this);
		ArrayList<ImageItem> fav = new ArrayList<>();
		fav = favDB.getImageFavorites();
		for (int i =0 ; i < fav.size(); i++){
			if (url.equals(fav.get(i).getImage())){
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only when an active network exists and reports connected. A missing service or
	 * network gives false.
	 */
	public boolean isOnline() {
		boolean isInternet;
		try {
			ConnectivityManager manager = (ConnectivityManager) getApplicationContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = manager.getActiveNetworkInfo();
			isInternet = netInfo != null && netInfo.isConnected();
		} catch (NullPointerException e) {
			e.printStackTrace();
			return false;
		}
		return isInternet;
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
		this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onDestroy() {
		// For Adview
		if (adView != null) {
			// The banner view is released only if one was set.
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Checks the connection again each time the user comes back to this screen.
		if (!isOnline()) {
			showInternetDialog();
		}
	}

	/**
	 * keepSynced keeps this weekday node cached locally. Because addValueEventListener fires on
	 * every change, a later update makes a new pick and overwrites the stored URL. The random
	 * index is used as a child key, so children are expected to be keyed "0" to n-1. With 5
	 * children, index 3 reads child "3"/image.
	 */
	public final void loadRandomImage() {
        Query query = FirebaseDatabase.getInstance().getReference("Images").child("Images Day").child(dayName);
        query.keepSynced(true);
        query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    final long images = dataSnapshot.getChildrenCount();
                    Log.e(TAG, "total Images = " + images);
                    Random rand = new Random();
                    // nextInt(n) yields 0 to n-1.
                    int imageIndex = rand.nextInt((int) images);
                    imageUrl = dataSnapshot.child(String.valueOf(imageIndex)).child("image").getValue(String.class);
                    Log.e(TAG, "Get From DB - " + imageIndex + " - " + imageUrl);

                    Glide.with(ImageOfTheDayActivity.this)
							.load(imageUrl)
							.placeholder(R.drawable.gm_gif_palceholder)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(imageDaily);
                    // Put Preferance
                    prefsEditor.putString(imageUrlKey, imageUrl);
                    // Saving the day next to the URL is what lets onCreate reuse this pick on the
                    // same weekday.
                    prefsEditor.putString(dayNameKey, dayName);
                    prefsEditor.apply();
					boolean clicked = isFavorite(imageUrl);
					if (clicked) {
						favoriteImage.setImageResource(R.drawable.ic_favorite_pink_24dp);
					} else {
						favoriteImage.setImageResource(R.drawable.ic_favorite_border_white_24dp);
					}
                } else {

                    // No node for this weekday, so the actions are disabled as for an empty stored
                    // URL.
                    shareLayout.setEnabled(false);
                    downloadLayout.setEnabled(false);
                    favoriteLayout.setEnabled(false);
                    whatsappLayout.setEnabled(false);
                    Toast.makeText(ImageOfTheDayActivity.this, "Today Image Not Available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Binds the views and builds the dialog. It must run before any listener is attached or
     * showInternetDialog is called, since both use these fields.
     */
    public void initViews() {
		imageDaily = (ImageView) findViewById(R.id.imageView_image_daily);
		shareLayout = findViewById(R.id.btn_share_layout);
		favoriteLayout = findViewById(R.id.btn_favo_layout);
		downloadLayout = findViewById(R.id.btn_download_layout);
		whatsappLayout = findViewById(R.id.btn_whtsp_layout);
		backImage = findViewById(R.id.imageView_back_daily);
		favoriteImage = findViewById(R.id.imageView_favo_daily);
		// Dialog
		internetDialog = new Dialog(this);
		internetDialog.setContentView(R.layout.internet_dialog);
		// The dialog can't be dismissed with back or an outside tap, only through its button.
		internetDialog.setCancelable(false);
		// Full width, with height fitted to the dialog content.
		internetDialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	}

    /**
     * The button dismisses the dialog once online. Otherwise it calls this method again, which
     * shows the dialog again, and opens wireless settings with request code 9003.
     */
    public void showInternetDialog() {
		Log.e(TAG, "InternetDialog Call");
		Button btnSetting = internetDialog.findViewById(R.id.btn_internet_setting);
		btnSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isOnline()) {
					internetDialog.dismiss();
					Log.i(TAG, "Is Online");
				} else {
					Log.i(TAG, "this Not Online");
					showInternetDialog();
					Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					startActivityForResult(intent, 9003);
				}
			}
		});
		// Show Dialog
		internetDialog.show();
	}
}
