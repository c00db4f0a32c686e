/*
 * Shows a list of ImageItem entries as RecyclerView cells from the image_list layout, with Glide
 * loading each item's image value behind a GIF placeholder drawable. A tap opens
 * FullPageGIFSlideActivity and passes the tapped position, that item's image value and the whole
 * list, so the full-screen view can page through the same items starting at the tapped one.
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
import com.quavano.goodmorningimages.activitys.FullPageGIFSlideActivity;

import java.util.ArrayList;
import java.util.List;

public class GifListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ImageItem> gifs;

    public GifListAdapter(Context context, List<ImageItem> gifs) {
        this.context = context;
        this.gifs = gifs;
    }

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.image_list, parent, false);
        return new GifViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GifViewHolder viewHolder = (GifViewHolder) holder;
        ImageItem item = gifs.get(position);
        // The request caches both the fetched data and the decoded image on disk; the placeholder
        // is then added before the request is bound to the cell's ImageView.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(gifs.get(position).image).diskCacheStrategy(DiskCacheStrategy.ALL);
        thumbnailRequest.placeholder(R.drawable.gm_gif_palceholder).into(viewHolder.image);
    }

    @Override
    public int getItemCount() {
        return gifs.size();
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public GifViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imagelist_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read at tap time, so it matches the list even after
                    // items have moved since binding.
                    int position = getAdapterPosition();
                        // The row view's own context starts the activity, so the adapter's stored
                        // context is not needed here.
                        Intent i = new Intent(itemView.getContext(), FullPageGIFSlideActivity.class);
                        i.putExtra("position", position);
                        // The tapped item's image value is sent separately from the list under the
                        // "img_path" key.
                        i.putExtra("img_path", gifs.get(position).image);
                        // The whole list goes out as a parcelable extra, so the list must really
                        // be an ArrayList of Parcelable items, or this cast fails at tap time.
                        i.putParcelableArrayListExtra("imageList", (ArrayList<? extends Parcelable>) gifs);
                        itemView.getContext().startActivity(i);
                }
            });

        }
    }
}
