/*
 * Copies the interstitial settings node into the fragment's ad fields and preloads an ad each time
 * that node changes. Every callback overwrites amInterId, interOnOff, interAdType and fbInterId,
 * updates clickCount, and calls showInterstitial when online. A remote settings change therefore
 * alters the tap cycle and starts a fresh load at the same time.
 */
package app.images;

import android.util.Log;
import android.view.View;

import app.util.StringHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class InterstitialDataListener implements ValueEventListener {
    public final ImagesCategoryFragment fragment;
    public final View rootView;

    public InterstitialDataListener(ImagesCategoryFragment imagesFragment, View root) {
        this.fragment = imagesFragment;
        this.rootView = root;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each value is cast straight to String, and an absent key gives null.
        String intersNo = (String) snapshot.child("IntersNo").getValue();
        this.fragment.amInterId = (String) snapshot.child("InterAM").getValue();
        this.fragment.interOnOff = (String) snapshot.child("InterONOFF").getValue();
        this.fragment.interAdType = (String) snapshot.child("InterAdType").getValue();
        this.fragment.fbInterId = (String) snapshot.child("InterFB").getValue();

        Log.e(ImagesCategoryFragment.TAG, "GetInterData - " + intersNo + " -- " + intersNo + " -- " + this.fragment.interOnOff);
        // A missing or non-numeric IntersNo keeps the old value. This value sets
        // how many taps make one ad cycle.
        this.fragment.clickCount = StringHelper.parseCount(intersNo, this.fragment.clickCount);
        // When offline, isNetworkAvailable also shows its toast, and no load starts until the node
        // changes again.
        if (fragment.isNetworkAvailable(rootView)) {
            fragment.showInterstitial(rootView, fragment.interOnOff, fragment.amInterId, fragment.interAdType, fragment.fbInterId);
        } else {
            Log.e(ImagesCategoryFragment.TAG, "Ad is ON but Internet Off");
        }
    }

    /**
     * On cancellation the fields keep their earlier values, which are null before the first read,
     * so ads stay off.
     */
    @Override
    public void onCancelled(DatabaseError cError) {
    }
}
