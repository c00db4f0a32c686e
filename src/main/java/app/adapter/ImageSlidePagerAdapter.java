/*
 * Feeds a ViewPager with one full-screen page per ImageItem: each page inflates
 * image_slide_layout, loads the item's image with Glide and adds itself to the pager. The page
 * view itself is the key object that the pager later hands to isViewFromObject and destroyItem,
 * which removes it again.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.model.ImageItem;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavano.goodmorningimages.R;

import java.util.List;

public class ImageSlidePagerAdapter extends PagerAdapter {

    public List<ImageItem> items;

    public ImageSlidePagerAdapter(Context mContext, List<ImageItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View slideView = inflater.inflate(R.layout.image_slide_layout, container, false);
        ImageView imageView = slideView.findViewById(R.id.imageView_slide_img);
        // Glide is tied to the page view's context, with disk caching of both the fetched data and
        // the decoded image, and a GIF placeholder until the load completes.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(slideView.getContext()).load(items.get(position).image).diskCacheStrategy(DiskCacheStrategy.ALL);
        thumbnailRequest.placeholder(R.drawable.gm_gif_palceholder).into(imageView);
        ((ViewPager)container).addView(slideView);
        // Returning the view itself lets isViewFromObject match a page with a plain equality
        // check.
        return slideView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are created again on demand, so removing the view is the only cleanup.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
