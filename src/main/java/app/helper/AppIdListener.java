package app.helper;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.quavano.goodmorningimages.utils.MyApplication;

/**
 * When the result exists, reads "AppId", puts it into the app's metadata Bundle under the ads
 * application ID key, and copies it to adMobAppId.
 */
public class AppIdListener implements ValueEventListener {
    public final MyApplication application;

    public AppIdListener(MyApplication application){
        this.application = application;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if(snapshot.exists()){
            String appId = snapshot.child("AppId").getValue(String.class);
            try {
                ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = info.metaData;
                bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                info.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", appId);
                // Read back from the Bundle just written, so adMobAppId equals appId.
                application.adMobAppId = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                Log.e("MyApplication", "AppId = "+ application.adMobAppId);
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                Log.e("MyApplication","Error = "+e.getMessage());
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
