package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemClickListener;
import app.model.ImageCategory;
import c.b.a.b_2;
import c.b.a.j;
import c.b.a.o.n.k;
import com.quavano.goodmorningimages.R;

import java.util.List;

/**
 * Same binding as the daily adapter but with the category_item layout. Clicks reach
 * itemClickListener only when it is set.
 */
public class CategoryAdapter extends RecyclerView.d_2 {
    public Context context;
    public List<ImageCategory> categories;
    public ItemClickListener itemClickListener;

    public CategoryAdapter(Context context, List<ImageCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public RecyclerView.z a(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.category_item, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void a(RecyclerView.z holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // The title is passed to the image loader as its source and the subtitle is the visible
        // text. The new_color resource is shown until the image arrives.
        ImageCategory category = categories.get(position);
        viewHolder.title.setText(category.subtitle);
        j thumbnailRequest = (j) b_2.b(context)
                .a(category.title).a(R.color.new_color);
        ((j) thumbnailRequest.a(k.a)).a(viewHolder.image);

    }

    @Override
    public int a() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.z {
        public TextView title;
        public ImageView image;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.category_title);
            image = (ImageView) itemView.findViewById(R.id.category_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = c();
                    ItemClickListener listener = itemClickListener;
                    // A null listener means the click does nothing.
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });

        }
    }
}
