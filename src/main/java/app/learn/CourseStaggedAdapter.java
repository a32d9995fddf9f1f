/*
 * Feeds course cards into a RecyclerView in a staggered look, with odd and even positions given
 * different margins so the cards alternate. Each bind decodes the card image and fills in the
 * title and subtitle. It then attaches a StaggedItemClickListener that holds this adapter, the
 * holder and the position, and later reads items and activity back from this adapter.
 */
package app.learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.support.Helpers;

import com.daldefen.learncprogramming.R;

import java.util.List;

public class CourseStaggedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<CourseItem> items;
    public ActivityHost activity;

    public CourseStaggedAdapter(Context context, List<CourseItem> items, ActivityHost activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    /**
     * With one view type for all rows, any holder can be recycled to any position, which is why
     * onBindViewHolder sets margins in both branches.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Item ids come from CourseItem.id, the same field CourseItem.equals compares.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        RecyclerView.ViewHolder holder = new CourseStaggedAdapter.CourseStaggedViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        CourseStaggedAdapter.CourseStaggedViewHolder mainholder = (CourseStaggedAdapter.CourseStaggedViewHolder) holder;
        mainholder.item = items.get(position);
        // The tag stores the holder's adapter position as it stands during this bind.
        int adapterPosition = mainholder.getAdapterPosition();
        mainholder.itemView.setTag(adapterPosition);
        // The image is decoded again on every bind, with 200 and 120 passed to Helpers as the size
        // arguments.
        mainholder.imageView.setImageBitmap(Helpers.decodeSampledBitmap(context.getResources(), items.get(position).imageRes, 200, 120));
        mainholder.courseView.setText(items.get(position).title);
        mainholder.quantityView.setText(items.get(position).subtitle);

        // Odd positions (1, 3, 5...) get setMargins(left, top, right, bottom) of horizontal_card,
        // staggedmarginbottom, 0, 0, which pushes the card down by the top dimension.
        // requestLayout makes the changed margins take effect.
        if (position % 2 == 1)
        {
            int bottomMargin = (int) context.getResources().getDimension(R.dimen.staggedmarginbottom);
            int horizontalMargin=(int) context.getResources().getDimension(R.dimen.horizontal_card);
            ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams)
                    mainholder.cardView.getLayoutParams();
            layoutParams.setMargins(horizontalMargin,bottomMargin,0,0);
            mainholder.cardView.requestLayout();
        }
        else
        {
            // A recycled holder may carry an odd position's margins: put back the layout's own.
            int margin = (int) context.getResources().getDimension(R.dimen.horizontal_card);
            ((ViewGroup.MarginLayoutParams) mainholder.cardView.getLayoutParams()).setMargins(margin, margin, margin, margin);
            mainholder.cardView.requestLayout();
        }

        // A new listener is made on each bind, so it carries the position this holder was most
        // recently bound to.
        mainholder.itemView.setOnClickListener(new StaggedItemClickListener(this, mainholder, position));
    }


    /**
     * Caches the card, the image and the two text views from item_card, so binds avoid repeated
     * lookups.
     */
    public class CourseStaggedViewHolder extends RecyclerView.ViewHolder{

        public CourseItem item;
        public ImageView imageView;
        public TextView courseView;
        public TextView quantityView;
        public CardView cardView;

        public CourseStaggedViewHolder(View itemView) {
            super(itemView);
            cardView=itemView.findViewById(R.id.card_item);
            imageView = itemView.findViewById(R.id.card_view_image);
            courseView = itemView.findViewById(R.id.stag_item_course);
            quantityView = itemView.findViewById(R.id.stag_item_quantity_course);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }
}
