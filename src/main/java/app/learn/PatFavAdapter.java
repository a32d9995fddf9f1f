/*
 * Shows bookmarked patterns in a RecyclerView. Each PatFavorite becomes a row_pat_fav row, with
 * its prname as text and its image value decoded to an 80 by 80 bitmap through Helpers using the
 * context's resources. A PatFavClickListener is attached to each row's layout; it uses this
 * adapter's context to start the detail screen and writes the chosen name to the static
 * selectedPat.
 */
package app.learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.learncprogramming.R;

import app.support.Helpers;

import java.util.List;

public class PatFavAdapter extends RecyclerView.Adapter<PatFavAdapter.ViewHolder> {

    public List<PatFavorite> items;
    public Context context;
    /**
     * Static, so the last clicked pattern name is shared by every instance.
     */
    public static String selectedPat;

    public PatFavAdapter(List<PatFavorite> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = layoutInflater.inflate(R.layout.row_pat_fav, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

            PatFavorite item = items.get(position);
            String name = item.prname;

            holder.name.setText(name);
        holder.image.setImageBitmap(Helpers.decodeSampledBitmap(context.getResources(), items.get(position).image, 80, 80));
        // A new listener on each bind captures the current item, so a recycled row opens the item
        // it now shows.
        holder.mainLayout.setOnClickListener(new PatFavClickListener(this, item));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image,favButton;
        public TextView name;
        public LinearLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.myImageView);
            name = itemView.findViewById(R.id.username);
            favButton = itemView.findViewById(R.id.fav_btn);
            mainLayout = itemView.findViewById(R.id.MainLayout);


        }
    }


}
