/*
 * Turns a list of ImageCategory into RecyclerView rows inflated from category_item, each showing
 * the category's subtitle as text and an image that Glide loads from the category's title value. A
 * tap on a row is passed to the public itemClickListener field with the row's adapter position; if
 * no listener has been set, the tap does nothing. The list is held by reference, so a caller that
 * changes it must notify the adapter itself.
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

public class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ImageCategory> categories;
    public ItemClickListener itemClickListener;

    public CategoryAdapter(Context context, List<ImageCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.category_item, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw adapter type gives back a plain ViewHolder, and this cast holds because
        // onCreateViewHolder only creates CategoryViewHolder.
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        ImageCategory category = categories.get(position);
        viewHolder.title.setText(category.subtitle);
        // The title field is the image source handed to Glide, while subtitle is the text shown;
        // the placeholder colour fills the view until the load finishes.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context)
                .load(category.title).placeholder(R.color.new_color);
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image on disk, so rows
        // that scroll back into view reload from the cache.
        thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.image);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.category_title);
            image = (ImageView) itemView.findViewById(R.id.category_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a layout change is pending this can be RecyclerView.NO_POSITION (-1),
                    // and it is passed on unchecked.
                    int position = getAdapterPosition();
                    // Reading the field once into a local means the null check and the call use
                    // the same listener even if the field is replaced in between.
                    ItemClickListener listener = itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });

        }
    }
}
