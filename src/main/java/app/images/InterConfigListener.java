/*
 * Copies the interstitial settings from a database snapshot into CategoryFragment's inter* fields
 * and clickCount, then, when online, starts preloading an ad. It runs on every change of the
 * watched node, so new settings apply from the next showBackInterstitial call.
 */
package app.images;

import android.util.Log;
import android.view.View;

import app.util.StringHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class InterConfigListener implements ValueEventListener {
    public final CategoryFragment fragment;
    public final View view;

    public InterConfigListener(CategoryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each ad setting is read as a String from its child snapshot
        String inter_no = snapshot.child("IntersNo").getValue(String.class);
        fragment.interAmId = snapshot.child("InterAM").getValue(String.class);
        fragment.interOnOff = snapshot.child("InterONOFF").getValue(String.class);
        fragment.interAdType = snapshot.child("InterAdType").getValue(String.class);
        fragment.interFbId = snapshot.child("InterFB").getValue(String.class);
        String tag = CategoryFragment.TAG;
        Log.e(tag, "GetInterData - " + inter_no + " -- " + inter_no + " -- " + fragment.interOnOff);
        // A missing or non-numeric IntersNo leaves clickCount at its old value.
        int i = StringHelper.parseCount(inter_no, fragment.clickCount);
        fragment.clickCount = i;
        // Offline, isNetworkAvailable also shows a toast, and no ad is loaded until the node
        // changes again.
        if (fragment.isNetworkAvailable(view)){
            fragment.showInterstitial(view, fragment.interOnOff, fragment.interAmId, fragment.interAdType, fragment.interFbId);
        }else {
            Log.e(CategoryFragment.TAG, "Ad is ON but Internet Off");
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
