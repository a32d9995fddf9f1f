/*
 * Lists saved solutions from SolutionFavEntity rows, with each row showing prname and its number
 * plus one. Tapping a row hands the stored number to a SolutionClickListener, which starts
 * solution_open. That listener also writes the static selectedNumber declared here, so the value
 * is shared by all adapter instances.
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

public class SolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public List<SolutionFavEntity> items;
    public Context context;
    /**
     * Written by SolutionClickListener on each tap and shared by every instance; it holds the
     * one-based number as a string.
     */
    public static String selectedNumber;

    public SolutionAdapter(List<SolutionFavEntity> items, Context c) {
        this.items = items;
        this.context = c;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sol_fav, parent, false);
        RecyclerView.ViewHolder holder = new SolutionAdapter.SolutionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final SolutionAdapter.SolutionViewHolder mainHolder = (SolutionAdapter.SolutionViewHolder) holder;
        SolutionFavEntity item = items.get(position);

        mainHolder.titleView.setText(item.prname);
        // The number is shown one-based: an entity with number 0 shows "1".
        mainHolder.numberView.setText(String.valueOf(item.number + 1));
        // The raw number is passed on, and the listener adds one itself, so the screen and the
        // extra show the same one-based value.
        mainHolder.layout.setOnClickListener(new SolutionClickListener(this, item.number));
    }

    public class SolutionViewHolder extends RecyclerView.ViewHolder
    {
        public TextView numberView;
        public TextView titleView;
        public ImageView imageView;
        public LinearLayout layout;

        public SolutionViewHolder(View view)
        {
            super(view);
            this.numberView=view.findViewById(R.id.prefix);
            this.titleView=view.findViewById(R.id.username);
            this.imageView=view.findViewById(R.id.imageView);
            this.layout=view.findViewById(R.id.MainLayout);
        }
    }
}
