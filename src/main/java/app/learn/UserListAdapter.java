/*
 * Lists SavedPrograms in a RecyclerView, each row showing a number, a label and a bookmark icon
 * whose state is read from programs.database on each bind; BookmarkClickListener toggles it.
 * Filtering through UserFilter swaps items while filteredItems keeps the list given at
 * construction. A row click counts clicks on the programs activity and records firstItem. It then
 * either opens SelectedUserActivity or shows a Unity ad, and UserAdsListener reads that firstItem
 * when an ad finishes.
 */
package app.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.SelectedUserActivity;
import com.daldefen.learncprogramming.programs;
import com.unity3d.ads.UnityAds;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> implements Filterable {

    /**
     * items is what is displayed; filteredItems starts as the same list object and stays the full
     * set that filtering searches.
     */
    public List<SavedProgram> items,filteredItems;
    public interface ItemListener {}
    public Context context;
    /**
     * Must be a programs activity, since the row click casts it.
     */
    public ItemListener listener;

    public UserListAdapter(List<SavedProgram> items, ItemListener listener) {
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // context is only set once a view holder is created.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_users, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SavedProgram bookmark = items.get(position);
        String title = bookmark.label;
        int num = bookmark.recordId;

        // The prefix is recordId plus one, so recordId 0 shows "1" and a filtered row keeps its
        // number.
        holder.prefix.setText(String.valueOf(num +1));
        holder.name.setText(title);

        // The database is queried on each bind, on the thread that binds.
        if (((ProFavDao) programs.database.getFavoritesDao()).isFavorite(num) == 1)
            holder.favButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
        else
            holder.favButton.setImageResource(R.drawable.ic_bookmark_border_black_24dp);

        // The holder is passed so the listener can swap this row's icon directly.
        holder.favButton.setOnClickListener(new BookmarkClickListener(this, bookmark, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new UserFilter(this);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView prefix, name;
        public ImageView favButton;

        public ViewHolder(final View itemView) {
            super(itemView);

            prefix = itemView.findViewById(R.id.prefix);
            name = itemView.findViewById(R.id.username);
            favButton = itemView.findViewById(R.id.fav_btn);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions index items, the list currently shown, so a filtered row maps to
                    // its own entry.
                    SavedProgram item = items.get(getAdapterPosition());
                    programs activity = (programs) listener;
                    activity.clickCount++;
                    activity.firstItem = item;
                    // The preference is reread on each click, so a change takes effect at the next
                    // tap.
                    activity.purchaseFlag = activity.getSharedPreferences("purFlag", 0).getString("purFlag", "");
                    if (activity.purchaseFlag.equals(activity.getString(R.string.Boolean))) {
                        // On the matching-flag path no ad is offered and clickCount is only
                        // incremented, never reset.
                        new Handler().postDelayed(new OpenUserActivityTask(activity, item), 50L);
                    } else {
                        // ads are offered when the click count is 1 or 4
                        int count = activity.clickCount;
                        if (count != 1 && count != 4) {
                            activity.startActivity(new Intent(activity, SelectedUserActivity.class).putExtra("data", item));
                        } else if (UnityAds.isReady(activity.adPlacement)) {
                            UnityAds.show(activity, activity.adPlacement);
                        } else {
                            activity.startActivity(new Intent(activity, SelectedUserActivity.class).putExtra("data", item));
                        }
                        // Resetting to 1 puts the next ad three clicks later: 1 (ad), 2, 3, 4
                        // (ad, reset to 1), 2, 3, 4 (ad). When no ad is ready, the program
                        // opens at once and the count is reset all the same.
                        if (activity.clickCount == 4) {
                            activity.clickCount = 1;
                        }
                    }
                    // Runs on every click, whichever branch was taken.
                    UnityAds.addListener(activity.adsListener);

                }
            });
        }
    }
}
