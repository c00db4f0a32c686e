/*
 * Binds ImageCategory items into RecyclerView rows that use the category_item_daily layout,
 * showing each subtitle as text and loading each title value as a Glide image. Each holder sets up
 * its click handler once, when it is created, and at tap time it forwards the view and the current
 * adapter position to the public itemClickListener, if one is set. The adapter works on the
 * caller's list directly, so any change to that list needs a notify call from the caller.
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

public class DailyCategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ImageCategory> categories;
    public ItemClickListener itemClickListener;

    public DailyCategoryAdapter(Context context, List<ImageCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.category_item_daily, parent, false);
        return new DailyCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is safe only because onCreateViewHolder never creates a holder of any other
        // type for this adapter.
        DailyCategoryViewHolder viewHolder = (DailyCategoryViewHolder) holder;
        ImageCategory category = categories.get(position);
        viewHolder.title.setText(category.subtitle);
        // Glide takes category.title as the thing to load; the new_color resource stands in until
        // the image is ready.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                .load(category.title).placeholder(R.color.new_color);
        // ALL caching stores both the fetched data and the decoded result, so rebinding the same
        // category reads from disk.
        thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.image);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class DailyCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;

        public DailyCategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.category_title);
            image = (ImageView) itemView.findViewById(R.id.category_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the row is tapped rather than when it is
                    // bound, so it tracks moves; during a pending layout it may be NO_POSITION
                    // (-1).
                    int position = getAdapterPosition();
                    // The local copy keeps the null check and the call on one listener reference.
                    ItemClickListener listener = itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });

        }
    }
}
