/*
 * Shows topic sections whose sub-topics expand and collapse under each title, and opens the
 * tutorial screen when a sub-topic is tapped. Each holder builds its child views once, as many as
 * the largest section has. Binding fills the first ones with the section's titles and hides the
 * rest, so a recycled holder fits any section. A sub-topic tap goes through the host, which must
 * be a TheoryFragment: it counts the tap, records the chosen title and opens the tutorial. Unless
 * the stored purchase flag matches, an interstitial ad is shown on some taps instead.
 */
package app.learn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.learn.host.LessonHost;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.tut_open;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public class ParentChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sections in display order; their sub-topic counts also size every holder's pool of child
     * views.
     */
    public ArrayList<TopicSection> parents;
    public LessonHost listener;
    /**
     * Prefix labels are read from index 1: the row at position p shows labels[p + 1], so the array
     * needs at least parents.size() + 1 entries.
     */
    public String[] labels;

    public ParentChildAdapter(ArrayList<TopicSection> parents, String[] labels,
                              LessonHost listener) {
        this.parents = parents;
        this.labels = labels;
        this.listener = listener;
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView parentNameView, prefixText;
        public LinearLayout childLayout;

        public Context context;

        public ParentViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            prefixText = itemView.findViewById(R.id.prefix);
            parentNameView = itemView.findViewById(R.id.tv_parentName);
            childLayout = itemView.findViewById(R.id.ll_child_items);
            // Sections start collapsed; a tap on the title toggles this.
            childLayout.setVisibility(View.GONE);
            // Finds the largest sub-topic count: sections with 3, 5 and 2 sub-topics give 5, so
            // every holder gets 5 child views.
            int maxCount = 0;

            for (int i = 0; i < parents.size(); i++) {
                int number = parents.get(i).subtopics.size();
                if (number > maxCount){
                    maxCount = number;
                }
            }
            for (int k = 0; k < maxCount; k++) {
                TextView txt = new TextView(context);
                // Child views get ids 0 up to maxCount - 1, and onClick treats any view that is
                // not the title as a child.
                txt.setId(k);
                txt.setPadding(60, 50, 0, 50);
                txt.setTextSize(15);
                txt.setTypeface(txt.getTypeface(), Typeface.BOLD);
                txt.setBackground(androidx.core.content.ContextCompat.getDrawable(context,
                        R.drawable.background_sub_module_text));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The holder itself handles taps on every child view, and on the title below.
                txt.setOnClickListener(this);
                childLayout.addView(txt, params);
            }

            parentNameView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Title taps toggle the child list; any other view arriving here is one of the child
            // TextViews, whose text is the sub-topic title.
            if (id == R.id.tv_parentName) {
                if (childLayout.getVisibility() == View.VISIBLE)
                    childLayout.setVisibility(View.GONE);
                else
                    childLayout.setVisibility(View.VISIBLE);
            } else {
                TextView textView = (TextView) v;
                String topic = textView.getText().toString();
                // The host must be a TheoryFragment or this cast throws.
                TheoryFragment fragment = (TheoryFragment) listener;
                // The counter lives on the fragment, so taps on every row add to the same count.
                fragment.tutorialIndex++;
                // The title is stored in a static field on TheoryFragment before any screen is
                // opened.
                TheoryFragment.currentTitle = topic;
                fragment.purchaseFlag = fragment.getActivity().getSharedPreferences("purFlag", Context.MODE_PRIVATE)
                        .getString("purFlag", "");
                // When the stored flag equals the R.string.Boolean resource, the tutorial opens
                // directly with no ad. The counter still rises on each tap but is never reset on
                // this path.
                if (fragment.purchaseFlag.equals(fragment.getString(R.string.Boolean))) {
                    Intent intent = new Intent(fragment.getActivity(), tut_open.class);
                    fragment.getActivity().startActivity(intent);
                } else {
                    // Ads fall on taps 1 and 4; resetting 4 to 1, whether or not an ad was ready,
                    // repeats them on taps 7, 10 and so on.
                    if (fragment.tutorialIndex == 1 || fragment.tutorialIndex == 4) {
                        // If no ad is ready, the tutorial opens at once instead; when an ad is
                        // shown, the tutorial is not started here.
                        if (UnityAds.isReady(fragment.interstitialPlacementId)) {
                            UnityAds.show(fragment.getActivity(), fragment.interstitialPlacementId);
                        } else {
                            Intent intent = new Intent(fragment.getActivity(), tut_open.class);
                            fragment.getActivity().startActivity(intent);
                        }
                        if (fragment.tutorialIndex == 4)
                            fragment.tutorialIndex = 1;
                    } else {
                        Intent intent = new Intent(fragment.getActivity(), tut_open.class);
                        fragment.getActivity().startActivity(intent);
                    }
                }
                // The fragment's ads listener is added on every child tap, whichever branch ran.
                UnityAds.addListener(fragment.adsListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return parents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParentViewHolder parentHolder = (ParentViewHolder) holder;
        TopicSection parentObject = parents.get(position);
        String parentName = parentObject.title;
        // The prefix is labels[position + 1], so the first section shows labels[1].
        int index = position + 1;
        parentHolder.parentNameView.setText(parentName);
        parentHolder.prefixText.setText(labels[index]);
        // All pooled views are made visible first because a recycled holder may still have some
        // hidden from a shorter section.
        int totalItems = parentHolder.childLayout.getChildCount();
        for (int i = 0; i < totalItems; i++) {
            TextView txt = (TextView) parentHolder.childLayout.getChildAt(i);
            txt.setVisibility(View.VISIBLE);
        }

        List<SubTopic> childList = parentObject.subtopics;
        int count = childList.size();

        // Views past this section's count are hidden: a count of 2 with a pool of 5 hides views 2,
        // 3 and 4.
        if (count < totalItems) {
            for (int k = count; k < totalItems; k++) {
                TextView txt = (TextView) parentHolder.childLayout.getChildAt(k);
                txt.setVisibility(View.GONE);
            }
        }

        // Only the first count views get new text; the hidden ones keep old text but are not
        // shown.
        for (int j = 0; j < count; j++) {
            TextView txt = (TextView) parentHolder.childLayout.getChildAt(j);
            txt.setText(childList.get(j).title);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View v = inflater.inflate(R.layout.item_parent_child_listing, parent, false);

        return new ParentViewHolder(v);
    }
}
