/*
 * Runs the app's main screen: a toolbar with a navigation drawer, a four-tab pager of image
 * fragments, and dialogs for exiting and for lost connectivity. onCreate builds everything once,
 * asks for storage permission, and checks the network. It then registers Firebase Realtime
 * Database listeners on the "Version" node and three "ADS" children, handing each listener this
 * activity. Its public fields are the state shared with those listeners. Drawer and menu clicks
 * start other activities or the Play Store, and the back key either closes the drawer or opens the
 * exit dialog.
 */
package com.quavano.goodmorningimages.activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.ads.InterstitialConfigListener;
import app.ads.ExitAdConfigListener;
import app.ads.VersionConfigListener;
import app.ads.RateAppDialogListener;
import app.ads.DialogDismissListener;
import app.ads.MainBannerConfigListener;
import app.adapter.TabPagerAdapter;
import app.images.ImagesCategoryFragment;
import app.images.CategoryFragment;
import app.images.GifFragment;
import app.images.ImagesFragment;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quavano.goodmorningimages.R;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public TabLayout tabLayout;
    public static String TAG = MainActivity.class.getSimpleName();
    /**
     * Compared with the hard-coded 1.7 in the update drawer item. Nothing in this class assigns
     * it, and a null value counts as "not the latest version".
     */
    public Double latestVersion;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    /**
     * Reassigned for each database node in onCreate, so it only holds the last reference;
     * listeners added through the earlier references stay attached.
     */
    public DatabaseReference mFirebaseRemoteConfig;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Also used in onCreate as the name of the SharedPreferences file that prefs opens.
     */
    public String fullCountKey = "ADSFULLCOUNT";
    public String splashCountKey = "SPLASHCOUNT";
    public String onValue = "ON";
    public String admbValue = "ADMB";
    public String fbValue = "FB";
    public String onFlag = "ON";
    public String admobFlag = "ADMB";
    public String facebookFlag = "FB";
    // Counter of InterstitialConfigListener, kept in the preferences file named by fullCountKey.
    public String adCountKey = "MAINCOUNT";
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public AdView adView;
    /**
     * Both dialogs are created once in onCreate; showExitDialog and showInternetDialog reuse them
     * and assume they are not null.
     */
    public Dialog exitDialog, internetDialog;
    /**
     * Read only by the drawer handler, whose "more apps" and "privacy" items do nothing while
     * these are null.
     */
    public String privacyUrl, moreAppsUrl;

    /**
     * Builds a non-cancelable update prompt; "Update Now" goes to RateAppDialogListener and
     * "Cancel" to DialogDismissListener, each given the activity.
     */
    public static void showUpdateDialog(final MainActivity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(activity.getString(R.string.app_name));
        alertDialogBuilder.setMessage(activity.getString(R.string.app_update_message));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Update Now", new RateAppDialogListener(activity));
        alertDialogBuilder.setNegativeButton("Cancel", new DialogDismissListener(activity));
        alertDialogBuilder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        FirebaseAnalytics.getInstance(this);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager_main);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Pages are added in tab order: index 0 Category, 1 Images, 2 Wishes, 3 Gifs.
        pagerAdapter.addFragment(new ImagesCategoryFragment(), "Category");
        pagerAdapter.addFragment(new ImagesFragment(), "Images");
        pagerAdapter.addFragment(new CategoryFragment(), "Wishes");
        pagerAdapter.addFragment(new GifFragment(), "Gifs");
        viewPager.setAdapter(pagerAdapter);
        // Done after setAdapter so the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        mFirebaseRemoteConfig = FirebaseDatabase.getInstance().getReference("Version");
        // Takes the activity so the listener can reach its public fields and call back into it.
        mFirebaseRemoteConfig.addValueEventListener(new VersionConfigListener(this));

        //Exit Dialog
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_layout_dialog);
        exitDialog.setCancelable(true);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the screen
        // width.
        exitDialog.getWindow().setLayout(-1, -2);

        //Internet Dialog
        internetDialog = new Dialog(this);
        internetDialog.setContentView(R.layout.internet_dialog);
        internetDialog.setCancelable(false);
        internetDialog.getWindow().setLayout(-1, -2);

        // Write permission
        String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Requests the permission only when it is missing and no rationale is due; once the system
        // wants a rationale shown, no request is made at all. Request code 100.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSIONS[0])) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 100);
        }

        // isNetworkAvailable also shows a toast when offline, so the user sees both the toast and
        // the dialog.
        boolean network = isNetworkAvailable();
        if (!network) {
            showInternetDialog();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView nav_view = (NavigationView) findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state.
        toggle.syncState();
        nav_view.setNavigationItemSelectedListener(this);
        // Opened before the ad listeners below are registered, and shared with them through the
        // public prefs fields.
        prefs = getSharedPreferences(fullCountKey, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        /**==========Firebase Ads=========*/
        mFirebaseRemoteConfig = FirebaseDatabase.getInstance().getReference("ADS").child("MainBanner");
        // Each ADS child gets its own listener type: MainBanner, MainInters and MainNative.
        mFirebaseRemoteConfig.addValueEventListener(new MainBannerConfigListener(this));
        mFirebaseRemoteConfig = FirebaseDatabase.getInstance().getReference("ADS").child("MainInters");
        mFirebaseRemoteConfig.addValueEventListener(new InterstitialConfigListener(this));
        mFirebaseRemoteConfig = FirebaseDatabase.getInstance().getReference("ADS").child("MainNative");
        mFirebaseRemoteConfig.addValueEventListener(new ExitAdConfigListener(this));

        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.setAutoInitEnabled(true);
        // The token is fetched asynchronously; a failure is only logged as a warning.
        firebaseMessaging.getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(MainActivity.TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }
                String str = task.getResult();
                // The token is inserted into the fcm_token format string before it is logged.
                String string = MainActivity.this.getString(R.string.fcm_token, str);
                Log.e(MainActivity.TAG, "FCM Token - " + string);
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();
        // Branches that need an activity started set this, and one startActivity call below runs
        // it; branches that start something themselves leave it null.
        Intent myIntent = null;
        if (id == R.id.nav_daily_image) {
            myIntent = new Intent(MainActivity.this, ImageOfTheDayActivity.class);
        } else if (id == R.id.nav_favo) {
            myIntent = new Intent(MainActivity.this, FavoriteActivity.class);
        } else if (id == R.id.nav_rate) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            }
        } else if (id == R.id.nav_more_app && moreAppsUrl != null) {
            myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsUrl));
        } else if (id == R.id.nav_privacy && privacyUrl != null) {
            myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl));
        } else if (id == R.id.nav_update) {
            Double d = Double.valueOf("1.7");
            // Double.equals is false for null. Example: latestVersion 1.7 gives the toast, while
            // 1.8 or an unset value opens the store.
            if (d.equals(this.latestVersion)) {
                Toast toast = Toast.makeText(this, "This is a Latest Version : " + d, Toast.LENGTH_LONG);
                toast.show();
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                }
            }
        } else if (id == R.id.nav_share) {
            // Sent without a chooser, so the system picks or asks for the receiving app.
            myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareSub = "Download *" + getString(R.string.app_name_share) + "* App for Share \n"
                    + "\uD83D\uDC49\uD83C\uDFFB Good Morning Images, GIF,\n" +
                    "\uD83D\uDC49\uD83C\uDFFB GM Week Day Images,\n" +
                    "\uD83D\uDC49\uD83C\uDFFB GM Wishes, Quotes, SMS, Status in English,\n" +
                    "\uD83D\uDC49\uD83C\uDFFB GM SMS, Status, Wishes, Shayari in Hindi,\n" +
                    "\uD83D\uDC49\uD83C\uDFFB *Download Now* \n http://play.google.com/store/apps/details?id=" + getPackageName();
            myIntent.putExtra(Intent.EXTRA_TEXT, shareSub);
        } else if (id == R.id.nav_exit) {
            // The exit dialog is shown as the drawer closes; myIntent stays null here.
            showExitDialog();
        }
        if (myIntent != null) {
            startActivity(myIntent);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Runs for every item, including unmatched ones.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled and selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The default back behaviour is never called; when the drawer is closed, back shows the
        // exit dialog instead of finishing.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is only set outside this class, so it may be null; destroying it before super
        // releases the banner with the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_favo) {
            startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
        }

        // The favorites item still falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    public void showExitDialog() {
        // Listeners are bound on every call, replacing those from the previous call, so repeated
        // shows keep one handler per button.
        Button btn_exit = (Button) exitDialog.findViewById(R.id.btn_exit);
        Button btn_rate = (Button) exitDialog.findViewById(R.id.btn_rate);
        Button btn_cancel = (Button) exitDialog.findViewById(R.id.btn_cancel);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before finish so the dialog window is not left attached to a finishing
                // activity.
                exitDialog.dismiss();
                finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(myIntent);
                }
            }

        });
        exitDialog.show();
    }

    public void showInternetDialog() {
        Log.e(TAG, "InternetDialog Call");
        // The dialog is not cancelable, so this button is the only way out, and it only dismisses
        // once a connection exists.
        Button btn_cancel = (Button) internetDialog.findViewById(R.id.btn_internet_setting);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    internetDialog.dismiss();
                    Log.i(TAG, "Is Online");
                } else {
                    Log.i(TAG, "this Not Online");
                    // Re-binds this listener and re-shows the already visible dialog, then opens
                    // wireless settings with request code 9003.
                    showInternetDialog();
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivityForResult(intent, 9003);
                }
            }
        });
        internetDialog.show();
    }

    // Checking Internet Connectivity
    public boolean isNetworkAvailable() {
        // Online only when an active network exists and reports both connected and available; any
        // other case shows a toast and returns false.
        ConnectivityManager connectivityMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.isAvailable())
                return true;
        }
        Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }
}
