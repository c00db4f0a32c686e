/*
 * Callback that receives a clicked item's view and its position.
 */
package app.callback;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
