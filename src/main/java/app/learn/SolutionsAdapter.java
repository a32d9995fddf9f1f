/*
 * Binds a filterable list of program records to rows showing a one-based number in a custom font,
 * a label and a bookmark icon. Each bind checks the solutions favorites DAO by record id to pick
 * the icon. It attaches a row listener that opens the solution and a bookmark listener that
 * toggles the favorite. SolutionsFilter replaces items with the records whose shown number
 * matches, while filteredItems keeps the full list.
 */
package app.learn;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.learn.host.SolutionsHost;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.solutions;

import java.util.List;

public class SolutionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>implements Filterable {

    public Context context;
    public SolutionsHost listener;
    /**
     * items is what is shown and may be a filtered subset; filteredItems stays the full list that
     * the filter searches.
     */
    public List<ProgramRecord> items, filteredItems;

    public class SolutionViewHolder extends RecyclerView.ViewHolder {

        public TextView prefixText = null;
        public ImageView favButton = null;
        public LinearLayout mainLayout = null;
        public TextView usernameText = null;

        public SolutionViewHolder(View view) {
            super(view);
            // Text Views
            prefixText = view.findViewById(R.id.prefix);
            usernameText = view.findViewById(R.id.username);
            favButton = view.findViewById(R.id.fav_btn);
            mainLayout = view.findViewById(R.id.MainLayout);
        }
    }

    public SolutionsAdapter(List<ProgramRecord> items, SolutionsHost listener) {
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SolutionViewHolder viewHolder = (SolutionViewHolder)holder;

        // The typeface is loaded from assets on every bind, using the context captured in
        // onCreateViewHolder.
        Typeface myCustomFont = Typeface.
                createFromAsset(context.getAssets(),"Fonts/FredokaOneRegular.ttf");


        // get the items...
        ProgramRecord item = items.get(position);
        String itemText = item.label;
        int num = item.sortOrder;

            // sortOrder is zero-based, so 0 is shown as 1, the same number SolutionsFilter matches
            // against.
            viewHolder.prefixText.setText(String.valueOf(num+1)); // set the solution number
            viewHolder.prefixText.setTypeface(myCustomFont);
            viewHolder.usernameText.setText(itemText);
            // The row listener gets the sort order rather than the adapter position, so it still
            // points at the right problem when the list is filtered.
            viewHolder.mainLayout.setOnClickListener(new SolutionClickListener3(this,num));

            // Bookmark state is keyed by recordId, not by the displayed number.
            if(((SolutionFavDao)solutions.database.
                    getSolutionsDao()).isFavorite(item.recordId) == 1)
                viewHolder.favButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
            else
                viewHolder.favButton.setImageResource(R.drawable.ic_bookmark_border_black_24dp);

        // The listener gets this holder so it can switch the icon on the row that was tapped.
        viewHolder.favButton.setOnClickListener(new FavoriteToggleListener(this,item, viewHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Captured for onBindViewHolder's asset and font loading.
        context = parent.getContext();
        // creates a solution row by inflating row_sol xml
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_sol, null);

        return new SolutionViewHolder(itemView);
    }

    @Override
    public Filter getFilter()
    {
        return new SolutionsFilter(this);

    }

}
