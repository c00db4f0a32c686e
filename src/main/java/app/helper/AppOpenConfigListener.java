package app.helper;

import android.util.Log;

import c.c.d.p.b_2;
import c.c.d.p.c_2;
import c.c.d.p.s;

import com.quavano.goodmorningimages.utils.AppOpenManager;
import com.quavano.goodmorningimages.utils.MyApplication;

/**
 * Stores the "AppOpenId" and "InterONOFF" values; an AppOpenManager is created only when
 * InterONOFF is exactly "ON".
 */
public class AppOpenConfigListener implements s {
    public final MyApplication application;

    public AppOpenConfigListener(MyApplication application){
        this.application = application;
    }

    @Override
    public void a(b_2 snapshot) {
        application.appOpenAdUnitId = snapshot.a("AppOpenId").d().toString();
        application.interstitialAdUnitId = snapshot.a("InterONOFF").d().toString();
        Log.e(MyApplication.TAG, "GetAppOpenData - "+ application.appOpenAdUnitId + " -- "+application.interstitialAdUnitId);
        // The comparison is case-sensitive: "on", "OFF" or any other value leaves appOpenManager
        // unset.
        if (! "ON".equals(application.interstitialAdUnitId)){
            Log.e(MyApplication.TAG, "AppOpen - OFF");
        }
        else{
            application.appOpenManager = new AppOpenManager(application);
        }
    }

    @Override
    public void a(c_2 error) {

    }
}
