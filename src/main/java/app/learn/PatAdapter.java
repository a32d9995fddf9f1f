/*
 * Binds a filterable list of lessons to rows showing a title, an image and a bookmark icon. Each
 * bind decodes the row's image and asks the favorites DAO whether the lesson's number is
 * bookmarked, to pick the icon. It also attaches click listeners for the row and for the bookmark.
 * PatFilter narrows the shown list by title, replacing items while filteredItems keeps the full
 * list.
 */
package app.learn;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.learn.host.PatHost;
import app.support.Helpers;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.pat;

import java.util.List;

public class PatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    /**
     * The full list given at construction: the filter always searches this one, while items holds
     * what is currently shown.
     */
    public List<Lesson> filteredItems;
    public String lastName;
    public List<Lesson> items;
    public PatHost listener;

    public class PatViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView titleText;
        public ImageView favButton;
        public LinearLayout mainLayout;

        public PatViewHolder(View view) {
            super(view);

            titleText = view.findViewById(R.id.username);
            image = view.findViewById(R.id.myImageView);
            favButton = view.findViewById(R.id.fav_btn);
            mainLayout = view.findViewById(R.id.MainLayout);
        }
    }

    public PatAdapter(List<Lesson> items, PatHost listener) {
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        // Counts the currently shown, possibly filtered, list, the same one onBindViewHolder
        // indexes.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatViewHolder viewHolder = (PatViewHolder) holder;
        Lesson item = items.get(position);
        String itemText = item.text;
        lastName = itemText;
        viewHolder.titleText.setText(itemText);
        int itemLevel = items.get(position).level;
        // The lesson's level and an 80 by 80 size go to Helpers.decodeSampledBitmap; context here
        // is the one captured in onCreateViewHolder.
        Bitmap bitmap = Helpers.decodeSampledBitmap(context.getResources(), itemLevel, 80, 80);
        viewHolder.image.setImageBitmap(bitmap);
        viewHolder.mainLayout.setOnClickListener(new PatFavClickListener2(this, item));
        FavoritesDao solutionsDao = pat.database.getFavoritesDao();
        int itemNumber = item.number;
        // Favorites are keyed by the lesson's number, and a result of 1 means bookmarked.
        if (((PatFavDao) solutionsDao).isFavorite(itemNumber) == 1) {
            viewHolder.favButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
        } else {
            viewHolder.favButton.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
        }
        // New listeners are attached on each bind, so a recycled row always acts on the lesson it
        // now shows.
        viewHolder.favButton.setOnClickListener(new PatBookmarkClickListener(this, item, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Captured for onBindViewHolder, which needs it for resources.
        context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_pat, null);
        return new PatViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        return new PatFilter(this);
    }





}
