/*
 * Lists FavoriteItem status texts as coloured card rows from status_list_layout. Each bind
 * attaches a fresh StatusClickListener that holds this adapter, the bound position and the item,
 * and that listener opens the full-page status screen. Card colours are picked at random when a
 * holder is created, not per item, so a recycled card keeps its colour when it shows a different
 * status.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FavoriteItem;
import com.quavano.goodmorningimages.R;

import java.util.List;
import java.util.Random;

public class StatusAdapter extends RecyclerView.Adapter {
    public List<FavoriteItem> statuses;


    public StatusAdapter(Context context, List<FavoriteItem> statuses) {
        this.statuses = statuses;
        
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.status_list_layout, parent, false);
        return new StatusViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder viewHolder = (StatusViewHolder) holder;
        FavoriteItem item = statuses.get(position);
        viewHolder.statusText.setText(item.status);
        // A new listener on every bind replaces the old one, so a recycled row opens the status it
        // now shows; the position captured is the one from binding time.
        viewHolder.itemView.setOnClickListener(new StatusClickListener(this,position,item));
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;
        public CardView cardView;

        public StatusViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.status_text);
            cardView = itemView.findViewById(R.id.cardView);
            // The colours come from the androidcolors integer array resource.
            int[] colors = itemView.getResources().getIntArray(R.array.androidcolors);
            // nextInt(n) returns 0 to n-1, for example 0 to 4 with five colours; if the array were
            // empty, nextInt would throw IllegalArgumentException.
            int randomColor = colors[new Random().nextInt(colors.length)];
            // Tinting the card background keeps its shape and elevation while changing the colour.
            cardView.setBackgroundTintList(ColorStateList.valueOf(randomColor));

        }
    }
}
