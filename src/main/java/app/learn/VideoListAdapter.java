/*
 * Shows video topics as bold 17 sp titles in cards. Clicking a card calls a
 * StartPlayerClickListener given this adapter and the topic's number. The context is taken from
 * the RecyclerView in onCreateViewHolder, so it is null until the first holder is made, and
 * currentTitle is overwritten on each bind.
 */
package app.learn;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.learncprogramming.R;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public List<Topic> items;
    public Context context;
    /**
     * Holds the text of the item bound most recently, which need not be the one tapped.
     */
    public String currentTitle;
    public static int instanceCount;

    public VideoListAdapter(List<Topic> items)
    {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.video_row, null);
        RecyclerView.ViewHolder holder = new VideoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final VideoViewHolder mainViewHolder = (VideoViewHolder) holder;
        currentTitle=items.get(position).text;
        // The topic number goes by value into a new listener on each bind, so a recycled card
        // carries the number of its current row.
        final int number=items.get(position).number;
        mainViewHolder.titleView.setText(items.get(position).text);
        mainViewHolder.titleView.setTypeface(mainViewHolder.titleView.getTypeface(), Typeface.BOLD);
        // setTextSize with one argument uses scaled pixels, so 17 follows the user's font scale.
        mainViewHolder.titleView.setTextSize(17);

        mainViewHolder.cardView.setOnClickListener(new StartPlayerClickListener(this, number));
    }


    /**
     * Caches the four views looked up from video_row.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;
        public ImageView imageView;
        public LinearLayout layout;
        public CardView cardView;

        public VideoViewHolder(View view)
        {
            super(view);
            this.titleView=view.findViewById(R.id.username);
            this.imageView=view.findViewById(R.id.myImageView);
            this.layout=view.findViewById(R.id.MainLayout);
            this.cardView=view.findViewById(R.id.card);
        }
    }

}
