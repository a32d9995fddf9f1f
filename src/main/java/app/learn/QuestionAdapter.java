/*
 * Lists interview questions as bold titles of size 17 on inter_ques_row cards, giving each card a
 * QuestionClickListener that carries the question's number. The context is taken from the parent
 * in onCreateViewHolder, and the listener later reads it to build its dialog. selectedQuestion is
 * a static that the listener writes before reading the answers.
 */
package app.learn;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.learncprogramming.R;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    public List<Question> items;
    public Context context;
    /**
     * Static, so it holds the last tapped question for all instances; QuestionClickListener sets
     * it to the number plus one.
     */
    public static int selectedQuestion;
    public String selectedTitle;

    public QuestionAdapter(List items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context stays null until the first view holder is created.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.inter_ques_row, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Question question = items.get(position);
        selectedTitle = question.text;

        final int num = question.number;

        String title = question.text;

        holder.title.setText(title);

        // Bold and size are reapplied on every bind because rows are recycled.
        holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);
        holder.title.setTextSize(17);

        // The listener gets question.number, not the adapter position.
        holder.card.setOnClickListener(new QuestionClickListener(this, num));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout mainLayout;
        public CardView card;

        public ViewHolder(final View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_parentName);
            mainLayout = itemView.findViewById(R.id.MainLayout);
            card = itemView.findViewById(R.id.card);
        }
    }
}
