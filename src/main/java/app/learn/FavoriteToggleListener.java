/*
 * Toggles whether one solution is bookmarked when its bookmark button is tapped, keeping the row's
 * icon and the favorites table in step. It copies the row's record into a new favorite entity and
 * asks the shared solutions DAO whether that id is already stored. It then inserts or deletes the
 * entity inside a transaction and switches the icon to match.
 */
package app.learn;

import android.view.View;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.solutions;

public class FavoriteToggleListener implements View.OnClickListener {

    public final ProgramRecord item; // solution item
    public final SolutionsAdapter.SolutionViewHolder holder;

    public FavoriteToggleListener(SolutionsAdapter owner, ProgramRecord item, SolutionsAdapter.SolutionViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The entity is rebuilt from the record on every tap, so it carries the record's current
        // id, sort order and label.
        SolutionFavEntity entity = new SolutionFavEntity();
        ProgramRecord item = this.item;
        int id = item.recordId;
        int number = item.sortOrder;
        String prname = item.label;
        entity.id = id;
        entity.number = number;
        entity.prname = prname;
        // Any result other than 1 counts as not bookmarked, so this branch inserts.
        if (((SolutionFavDao) solutions.database.getSolutionsDao()).isFavorite(id) != 1) {
            //bookmark solution
            holder.favButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
            SolutionFavDao dao = (SolutionFavDao) solutions.database.getSolutionsDao();
            // endTransaction sits in finally so it runs even when the insert throws.
            // setTransactionSuccessful is reached only if the insert returned, so a failed insert
            // is rolled back rather than committed.
            dao.db.beginTransaction();
            try {
                dao.insertAdapter.insert(entity);
                dao.db.setTransactionSuccessful();
            } finally {
                dao.db.endTransaction();
            }
        } else {
            //remove solution bookmark
            holder.favButton.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
            SolutionFavDao dao = (SolutionFavDao) solutions.database.getSolutionsDao();
            // The delete uses the same transaction pattern; the icon has already been switched
            // before the database changes.
            dao.db.beginTransaction();
            try {
                dao.deleteAdapter.handle(entity);
                dao.db.setTransactionSuccessful();
            } finally {
                dao.db.endTransaction();
            }
        }
    }
}
