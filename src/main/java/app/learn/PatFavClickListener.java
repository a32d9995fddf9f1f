/*
 * Opens SelectedUserActivityPat for a bookmarked pattern: the pattern's prname is stored in
 * PatFavAdapter.selectedPat and also sent as the "value" extra, and the activity is started
 * through the adapter's context.
 */
package app.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daldefen.learncprogramming.SelectedUserActivityPat;

public class PatFavClickListener implements View.OnClickListener {
    public final PatFavAdapter adapter;
    public final PatFavorite item;

    public PatFavClickListener(PatFavAdapter adapter, PatFavorite item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PatFavAdapter.selectedPat = item.prname;
        Bundle bundle = new Bundle();
        bundle.putString("value", PatFavAdapter.selectedPat);
        Intent intent = new Intent(adapter.context, SelectedUserActivityPat.class);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
