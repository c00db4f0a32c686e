/*
 * Tap handler for the placeholder weekday tiles before remote data arrives: online it shows a
 * loading toast, and offline isNetworkAvailable shows a no-connection toast instead.
 */
package app.images;

import android.view.View;
import android.widget.Toast;

import app.callback.ItemClickListener;

public class DayLoadingClickListener implements ItemClickListener {
    public final ImagesCategoryFragment fragment;

    public DayLoadingClickListener(ImagesCategoryFragment imagesFragment) {
        this.fragment = imagesFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (fragment.isNetworkAvailable(view)) {
            Toast.makeText(view.getContext(), "Data is Loading, Please wait...", Toast.LENGTH_SHORT).show();
        }
    }
}
