/*
 * Renders ImageItem entries as RecyclerView cells from the image_list layout, with Glide loading
 * each item's image value and caching it on disk. Tapping a cell opens FullPageImageSlideActivity
 * with three extras: the tapped position, that item's image value and the full list. With these
 * the next screen can page through the same images, starting at the tapped one; the list passes
 * through the intent, so it is not shared as a reference.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavano.goodmorningimages.R;
import com.quavano.goodmorningimages.activitys.FullPageImageSlideActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ImageItem> images;

    public ImageListAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.image_list, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        ImageItem item = images.get(position);
        // The placeholder drawable shows until Glide delivers the image; the request is then given
        // ALL disk caching before being bound to the cell.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(item.image).placeholder(R.drawable.gm_gif_palceholder);
        thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imagelist_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken when the cell is tapped, not when it is bound, so
                    // moves made after binding are reflected.
                    int position = getAdapterPosition();
                        // The tapped row's context is the one used to start the activity.
                        Intent i = new Intent(itemView.getContext(), FullPageImageSlideActivity.class);
                        i.putExtra("position", position);
                        // "img_path" carries the tapped item's image value on its own, next to its
                        // index under "position".
                        i.putExtra("img_path", images.get(position).image);
                        // The images field is cast to ArrayList of Parcelable, so callers must
                        // supply an ArrayList whose items are Parcelable, or the cast throws when
                        // a cell is tapped.
                        i.putParcelableArrayListExtra("imageList", (ArrayList<? extends Parcelable>) images);
                        itemView.getContext().startActivity(i);
                }
            });

        }
    }
}
