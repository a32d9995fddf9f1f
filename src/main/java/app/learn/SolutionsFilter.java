/*
 * Filters solution records by the number shown on each row, always searching the adapter's full
 * list. A null or empty query returns the full list. publishResults then puts the result into the
 * adapter's shown items and redraws the list.
 */
package app.learn;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class SolutionsFilter extends Filter {

    private final SolutionsAdapter adapter;

    public SolutionsFilter(SolutionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public FilterResults performFiltering(CharSequence constraint) {
        final FilterResults results = new FilterResults();

        if (constraint == null || constraint.length() == 0) {
            results.count = adapter.filteredItems.size();
            results.values = adapter.filteredItems;
        } else {
            final String pattern = constraint.toString().toLowerCase();
            final List<ProgramRecord> matches = new ArrayList<>();
            for (ProgramRecord item : adapter.filteredItems) {
                // Matching is a substring test on the one-based number, so the query "1" keeps
                // records shown as 1, 10 and 21. The text holds only digits, so a query with
                // letters matches nothing.
                String numberString = String.valueOf(item.sortOrder + 1); // convert to string
                if (numberString.contains(pattern)) {
                    matches.add(item);
                }
            }

            results.count = matches.size();
            results.values = matches;
        }
        return results;
    }

    @Override public void publishResults(CharSequence constraint, FilterResults results) {
        // Only items is replaced; filteredItems keeps the full list for later queries.
        adapter.items = (java.util.List<ProgramRecord>) results.values;
        adapter.notifyDataSetChanged();
    }
}
