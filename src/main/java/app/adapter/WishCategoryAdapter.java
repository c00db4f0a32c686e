/*
 * Renders ImageCategory entries as RecyclerView rows inflated from category_wish_item, with each
 * subtitle shown as text and each title value loaded as an image by Glide. Every holder installs
 * its click handler once at creation; at tap time it sends the tapped view and the current adapter
 * position to the public itemClickListener field, and it skips the call when the field is null.
 * The category list is shared with the caller, so outside changes need a notify call.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemClickListener;
import app.model.ImageCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavano.goodmorningimages.R;

import java.util.List;

public class WishCategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ImageCategory> categories;
    public ItemClickListener itemClickListener;

    public WishCategoryAdapter(Context context, List<ImageCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.category_wish_item, parent, false);
        return new WishCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw adapter signature needs this cast; it holds because only WishCategoryViewHolder
        // instances are created here.
        WishCategoryViewHolder viewHolder = (WishCategoryViewHolder) holder;
        ImageCategory category = categories.get(position);
        viewHolder.title.setText(category.subtitle);
        // The title field is the Glide source and subtitle is the label; the new_color resource
        // shows until the image arrives.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                .load(category.title).placeholder(R.color.new_color);
        // Both the fetched data and the decoded image are kept on disk, so rows that come back
        // into view rebind from the cache.
        thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.image);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class WishCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;

        public WishCategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.category_title);
            image = (ImageView) itemView.findViewById(R.id.category_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at tap time so moved rows report their current index; this can be
                    // NO_POSITION (-1) during a pending layout.
                    int position = getAdapterPosition();
                    // Copying the field first keeps the null check and the call on the same
                    // listener.
                    ItemClickListener listener = itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
