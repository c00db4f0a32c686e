package app.images;

import android.util.Log;
import android.view.View;

/**
 * Copies the ad settings into the fragment, then starts the first interstitial load so an ad can
 * be ready by the time showBackInterstitial needs one.
 */
public class InterConfigListener implements c.c.d.p.s {
    public final CategoryFragment fragment;
    public final View view;

    public InterConfigListener(CategoryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void a(c.c.d.p.b_2 snapshot) {
        // Each ad setting is read as a String from its child snapshot
        String inter_no = c.c.d.p.w.z0.o.a_2.a(snapshot.a("IntersNo").a.l.getValue(), String.class);
        fragment.interAmId = c.c.d.p.w.z0.o.a_2.a(snapshot.a("InterAM").a.l.getValue(), String.class);
        fragment.interOnOff = c.c.d.p.w.z0.o.a_2.a(snapshot.a("InterONOFF").a.l.getValue(), String.class);
        fragment.interAdType = c.c.d.p.w.z0.o.a_2.a(snapshot.a("InterAdType").a.l.getValue(), String.class);
        fragment.interFbId = c.c.d.p.w.z0.o.a_2.a(snapshot.a("InterFB").a.l.getValue(), String.class);
        String tag = CategoryFragment.TAG;
        Log.e(tag, "GetInterData - " + inter_no + " -- " + inter_no + " -- " + fragment.interOnOff);
        // parseInt throws NumberFormatException on a missing or non-numeric IntersNo, so
        // clickCount keeps its old value and no ad is loaded.
        int i = Integer.parseInt(inter_no);
        fragment.clickCount = i;
        // When offline nothing is loaded, and isNetworkAvailable also shows a toast.
        if (fragment.isNetworkAvailable(view)){
            fragment.showInterstitial(view, fragment.interOnOff, fragment.interAmId, fragment.interAdType, fragment.interFbId);
        }else {
            Log.e(CategoryFragment.TAG, "Ad is ON but Internet Off");
        }
    }

    @Override
    public void a(c.c.d.p.c_2 error) {

    }
}
