/*
 * Filters the lesson adapter by a case-insensitive substring of each lesson's text, always
 * searching the adapter's full list rather than the last result. A null or empty query returns the
 * full list. publishResults then puts the result into the adapter's shown items and redraws the
 * list.
 */
package app.learn;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class PatFilter extends Filter {

    private final PatAdapter adapter;

    public PatFilter(PatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public FilterResults performFiltering(CharSequence constraint) {
        final FilterResults results = new FilterResults();

        if (constraint == null || constraint.length() == 0) {
            results.count = adapter.filteredItems.size();
            results.values = adapter.filteredItems;
        } else {
            final String pattern = constraint.toString().toLowerCase();
            final List<Lesson> matches = new ArrayList<>();
            // Both sides are lowercased, so the query "Loop" becomes "loop" and matches a lesson
            // whose text is "For Loops".
            for (Lesson item : adapter.filteredItems) if (item.text.toLowerCase().contains(pattern)) matches.add(item);
            results.count = matches.size();
            results.values = matches;
        }
        return results;
    }

    @Override public void publishResults(CharSequence constraint, FilterResults results) {
        // Only items is replaced; filteredItems keeps the full list for the next query.
        adapter.items = (java.util.List<Lesson>) results.values;
        adapter.notifyDataSetChanged();
    }

}
