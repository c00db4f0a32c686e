package app.images;

import android.util.Log;
import android.view.View;

/**
 * Reads the interstitial settings and, when online, preloads the first ad with them.
 */
public class InterstitialDataListener implements c.c.d.p.s {
    public final ImagesCategoryFragment fragment;
    public final View rootView;

    public InterstitialDataListener(ImagesCategoryFragment imagesFragment, View root) {
        this.fragment = imagesFragment;
        this.rootView = root;
    }

    @Override
    public void a(c.c.d.p.b_2 snapshot) {
        String intersNo = (String) snapshot.a("IntersNo").a.l.getValue();
        this.fragment.amInterId = (String) snapshot.a("InterAM").a.l.getValue();
        this.fragment.interOnOff = (String) snapshot.a("InterONOFF").a.l.getValue();
        this.fragment.interAdType = (String) snapshot.a("InterAdType").a.l.getValue();
        this.fragment.fbInterId = (String) snapshot.a("InterFB").a.l.getValue();

        Log.e(ImagesCategoryFragment.TAG, "GetInterData - " + intersNo + " -- " + intersNo + " -- " + this.fragment.interOnOff);
        // Integer.parseInt throws if IntersNo is missing or not a whole number. This value sets
        // how many taps make one ad cycle.
        this.fragment.clickCount = Integer.parseInt(intersNo);
        // When offline nothing is preloaded here, so later taps open categories and request an ad
        // themselves.
        if (fragment.isNetworkAvailable(rootView)) {
            fragment.showInterstitial(rootView, fragment.interOnOff, fragment.amInterId, fragment.interAdType, fragment.fbInterId);
        } else {
            Log.e(ImagesCategoryFragment.TAG, "Ad is ON but Internet Off");
        }
    }

    @Override
    public void a(c.c.d.p.c_2 cError) {
    }
}
