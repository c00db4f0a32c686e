/*
 * Placeholder tap handler for another CategoryFragment list: it shows a loading toast only when
 * the fragment's isNetworkAvailable check reports a connection.
 */
package app.images;

import android.view.View;
import android.widget.Toast;

import app.callback.ItemClickListener;

public class WishesPanelLoadingClickListener implements ItemClickListener {
    public final CategoryFragment fragment;

    public WishesPanelLoadingClickListener(CategoryFragment wishesFragment) {
        this.fragment = wishesFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (fragment.isNetworkAvailable(view)) {
            Toast.makeText(view.getContext(), "Data is Loading, Please wait...", Toast.LENGTH_SHORT).show();
        }
    }
}
