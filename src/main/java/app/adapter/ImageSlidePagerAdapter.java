package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.model.ImageItem;
import b.a0.a.a_2;
import c.b.a.b_2;
import c.b.a.j;
import c.b.a.o.n.k;
import com.quavano.goodmorningimages.R;

import java.util.List;

/**
 * Pager that builds one image page per item on demand and removes it when the page is released.
 */
public class ImageSlidePagerAdapter extends a_2 {

    public List<ImageItem> items;

    public ImageSlidePagerAdapter(Context mContext, List<ImageItem> items) {
        this.items = items;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View slideView = inflater.inflate(R.layout.image_slide_layout, container, false);
        ImageView imageView = slideView.findViewById(R.id.imageView_slide_img);
        // Loads through the page view's own context, with the GIF placeholder shown while loading.
        j thumbnailRequest = (j) b_2.b(slideView.getContext()).a(items.get(position).image).a(k.a);
        ((j) thumbnailRequest.a(R.drawable.gm_gif_palceholder)).a(imageView);
        ((ViewPager)container).addView(slideView);
        return slideView;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean a(View view, Object object) {
        return view.equals(object);
    }
}
