/*
 * Filters UserListAdapter rows by a case-insensitive substring match on each SavedProgram label,
 * searching filteredItems and publishing the matches into items.
 */
package app.learn;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class UserFilter extends Filter {
    public final UserListAdapter adapter;

    public UserFilter(UserListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        // A null or empty constraint returns the whole filteredItems list, restoring the
        // unfiltered view.
        if (constraint == null || constraint.length() == 0) {
            results.count = adapter.filteredItems.size();
            results.values = adapter.filteredItems;
        } else {
            String prefixString = constraint.toString().toLowerCase();
            List<SavedProgram> filteredList = new ArrayList<>();

            for (SavedProgram item : adapter.filteredItems) {
                // Substring, not prefix: "loop" matches the label "For Loop".
                if (item.label.toLowerCase().contains(prefixString))
                    filteredList.add(item);
            }

            results.count = filteredList.size();
            results.values = filteredList;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List<SavedProgram>) results.values;
        adapter.notifyDataSetChanged();
    }
}
