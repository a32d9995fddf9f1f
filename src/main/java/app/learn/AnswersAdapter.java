package app.learn;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.learnc.common.callbacks.ProgramHost;

import com.daldefen.learncprogramming.Pro_answers;
import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.program_list;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a course's programs; a tap opens the answer of that question, after an ad on the same
 * schedule as the other lists. items is the list on screen; filteredItems keeps the full list.
 */
public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.ViewHolder> {

    public List<AnswerItem> items, filteredItems;
    public ProgramHost listener;

    public AnswersAdapter(List<AnswerItem> items, ProgramHost listener) {
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_answers, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnswerItem item = items.get(position);
        holder.prefix.setText(String.valueOf(item.id + 1));
        holder.name.setText(item.text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Records the 1-based question number and opens its answer: at once when purchased, else after
     * an ad on taps 1 and 4 (then every third) when one is ready.
     */
    public void open(AnswerItem item) {
        program_list activity = (program_list) listener;
        activity.lastPosition++;
        program_list.selectedQuestion = item.id + 1;
        activity.purchaseFlag = activity.getSharedPreferences("purFlag", 0).getString("purFlag", "");
        boolean adTurn = activity.lastPosition == 1 || activity.lastPosition == 4;
        if (!activity.purchaseFlag.equals(activity.getString(R.string.Boolean))
                && adTurn && UnityAds.isReady(activity.adPlacement)) {
            UnityAds.show(activity, activity.adPlacement);
        } else {
            activity.startActivity(new Intent(activity, Pro_answers.class));
        }
        if (activity.lastPosition == 4) {
            activity.lastPosition = 1;
        }
        UnityAds.addListener(activity.adsListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView prefix, name;

        public ViewHolder(View itemView) {
            super(itemView);
            prefix = itemView.findViewById(R.id.prefix);
            name = itemView.findViewById(R.id.username);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(items.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Case-insensitive match on the question, always over the full list; an empty query restores
     * it.
     */
    public class AnswerFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence query) {
            String text = query == null ? "" : query.toString().toLowerCase();
            List<AnswerItem> matches = new ArrayList<>();
            for (AnswerItem item : filteredItems) {
                if (item.text.toLowerCase().contains(text)) {
                    matches.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence query, FilterResults results) {
            items = (List<AnswerItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
