package app.images;

import android.view.View;

public class InterAdCallback extends c.c.b.b.a.l {
    public final View view;
    public final CategoryFragment fragment;

    public InterAdCallback(CategoryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void a() {
        CategoryFragment.openStatusFromAd(fragment, view);
        fragment.showInterstitial(view, fragment.interOnOff, fragment.interAmId, fragment.interAdType, fragment.interFbId);
    }
}
