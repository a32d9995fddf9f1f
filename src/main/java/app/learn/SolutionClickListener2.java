/*
 * Opens SelectedUserActivity for a bookmarked solution. The item's prName is written to the static
 * ProFavAdapter.defaultProgram before the start, and the Intent carries no extras, so that field
 * is the only hand-off.
 */
package app.learn;

import android.content.Intent;
import android.view.View;

import com.daldefen.learncprogramming.SelectedUserActivity;

public class SolutionClickListener2 implements View.OnClickListener {
    public final SolutionItem item;
    public final ProFavAdapter adapter;

    public SolutionClickListener2(ProFavAdapter adapter, SolutionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ProFavAdapter.defaultProgram = item.prName;

        Intent intent = new Intent(adapter.context, SelectedUserActivity.class);
        adapter.context.startActivity(intent);
    }
}
