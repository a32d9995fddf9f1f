/*
 * Lists bookmarked programs as rows showing a one-based number and a name. Each row gets a click
 * listener that receives its item. The list and context are fixed at construction, and there is no
 * filtering.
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

import java.util.List;

public class ProFavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static String defaultProgram;
    /**
     * Indexed directly by adapter position in onBindViewHolder, and its size is the row count.
     */
    public List<SolutionItem> items;
    public Context context;

    public class ProFavViewHolder extends RecyclerView.ViewHolder {

        public TextView prefixText;
        public TextView usernameText;
        public ImageView imageView;
        public LinearLayout mainLayout;

        public ProFavViewHolder(View view) {
            super(view);

            prefixText = view.findViewById(R.id.prefix);
            usernameText = view.findViewById(R.id.username);
            imageView = view.findViewById(R.id.imageView);
            mainLayout = view.findViewById(R.id.MainLayout);
        }
    }

    public ProFavAdapter(List<SolutionItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProFavViewHolder viewHolder = (ProFavViewHolder) holder;
        SolutionItem item = items.get(position);
        viewHolder.usernameText.setText(item.prName);
        int num = item.number;
        // The stored number is zero-based for display, so an item with number 0 is shown as 1.
        viewHolder.prefixText.setText(String.valueOf(num + 1));
        // A new listener is attached on each bind, so a recycled row stays tied to the item it now
        // shows.
        viewHolder.mainLayout.setOnClickListener(new SolutionClickListener2(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_pro_fav, parent, false);


        return new ProFavViewHolder(itemView);
    }
}
