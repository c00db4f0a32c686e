/*
 * Supplies one ViewPager page per FavoriteItem, inflating status_slide_layout and putting the
 * item's status text into its full_status view. The page view is added to the container, returned
 * as its key and removed again in destroyItem.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.FavoriteItem;
import androidx.viewpager.widget.PagerAdapter;
import com.quavano.goodmorningimages.R;

import java.util.List;

public class StatusSlidePagerAdapter extends PagerAdapter {

    public List<FavoriteItem> statuses;

    public StatusSlidePagerAdapter(List<FavoriteItem> statuses, Context mContext) {
        this.statuses = statuses;

    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View slideView = inflater.inflate(R.layout.status_slide_layout, container, false);
        TextView textView = slideView.findViewById(R.id.full_status);
        // Only the status text is shown; the pager reads statuses by index, so the list must not
        // shrink without a notify call.
        textView.setText(statuses.get(position).status);
        container.addView(slideView);
        // The returned view is the key the pager passes back, which is why isViewFromObject can
        // compare by identity.
        return slideView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Reference identity is enough because the key object is the page view itself.
        return (view == object);
    }
}
