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
 * Image pager like ImageSlidePagerAdapter, but images load through the context passed to the
 * constructor.
 */
public class InflatingSlidePagerAdapter extends a_2 {

    public Context context;

    public LayoutInflater inflater;

    public List<ImageItem> images;

    public InflatingSlidePagerAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int a() {
        return images.size();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // The inflater is replaced for every page built. Only the latest one is kept in the field.
        inflater = LayoutInflater.from(container.getContext());
        View slideView = inflater.inflate(R.layout.image_slide_layout, container, false);
        ImageView imageView = slideView.findViewById(R.id.imageView_slide_img);
        j thumbnailRequest = (j) b_2.b(context).a(images.get(position).image)
                .a(R.drawable.gm_gif_palceholder);
        ((j) thumbnailRequest.a(k.a)).a(imageView);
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
