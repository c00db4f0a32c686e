package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;
import c.b.a.b_2;
import c.b.a.j;
import c.b.a.o.n.k;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of image thumbnails. A tap opens the full-page image slider positioned on the tapped item.
 */
public class ImageListAdapter extends RecyclerView.d_2 {

    public Context context;
    public List<ImageItem> images;

    public ImageListAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ImageViewHolder a(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.image_list, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void a(RecyclerView.z holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        ImageItem item = images.get(position);
        // The GIF placeholder drawable is shown here too while each image loads.
        j thumbnailRequest = (j) b_2.b(context).a(item.image).a(R.drawable.gm_gif_palceholder);
        ((j) thumbnailRequest.a(k.a)).a(viewHolder.image);
    }

    @Override
    public int a() {
        return images.size();
    }


    public class ImageViewHolder extends RecyclerView.z {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imagelist_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = c();
                        // Passes the index, that item's image and the whole list, so the slider
                        // opens on the same item the user tapped.
                        Intent i = new Intent(itemView.getContext(), FullPageImageSlideActivity.class);
                        i.putExtra("position", position);
                        i.putExtra("img_path", images.get(position).image);
                        // Tapping throws unless the list passed to the constructor is an ArrayList
                        // of Parcelable items.
                        i.putParcelableArrayListExtra("imageList", (ArrayList<? extends Parcelable>) images);
                        itemView.getContext().startActivity(i);
                }
            });

        }
    }
}
