/*
 * Supplies ViewPager pages, one for each ImageItem. Each page inflates image_slide_layout, and
 * Glide, bound to the context given to the constructor, fills its ImageView from the item's image
 * value. The inflated view is added to the pager and returned as the page key, so destroyItem
 * removes exactly that view and isViewFromObject compares against it.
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

public class InflatingSlidePagerAdapter extends PagerAdapter {

    public Context context;

    public LayoutInflater inflater;

    public List<ImageItem> images;

    public InflatingSlidePagerAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater field is reset on every call from the container's context, so its value is
        // always the one used for the most recent page.
        inflater = LayoutInflater.from(container.getContext());
        View slideView = inflater.inflate(R.layout.image_slide_layout, container, false);
        ImageView imageView = slideView.findViewById(R.id.imageView_slide_img);
        // Glide is tied to the constructor's context rather than the container's, so image
        // requests follow that context's lifecycle.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(images.get(position).image)
                .placeholder(R.drawable.gm_gif_palceholder);
        thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        ((ViewPager)container).addView(slideView);
        // The inflated view is the page key; isViewFromObject relies on this.
        return slideView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the view is enough, since instantiateItem rebuilds a page from scratch.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
