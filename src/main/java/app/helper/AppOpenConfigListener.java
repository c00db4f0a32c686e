/*
 * Copies the app-open ad unit ID and its on/off switch from a Realtime Database snapshot into
 * MyApplication fields. It creates an AppOpenManager only when the switch reads ON. Both children
 * must be present, because a missing child makes getValue() return null and toString() then
 * throws.
 */
package app.helper;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.quavano.goodmorningimages.utils.AppOpenManager;
import com.quavano.goodmorningimages.utils.MyApplication;

public class AppOpenConfigListener implements ValueEventListener {
    public final MyApplication application;

    public AppOpenConfigListener(MyApplication application){
        this.application = application;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        application.appOpenAdUnitId = snapshot.child("AppOpenId").getValue().toString();
        application.appOpenOnOff = snapshot.child("InterONOFF").getValue().toString();
        Log.e(MyApplication.TAG, "GetAppOpenData - "+ application.appOpenAdUnitId + " -- "+application.appOpenOnOff);
        // The match is exact and case-sensitive, so "on" or any other value counts as off.
        if (! "ON".equals(application.appOpenOnOff)){
            Log.e(MyApplication.TAG, "AppOpen - OFF");
        }
        else{
            // Each change that arrives while the switch is ON builds another manager and replaces
            // the reference.
            application.appOpenManager = new AppOpenManager(application);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
