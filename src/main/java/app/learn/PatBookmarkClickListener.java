/*
 * Toggles a pattern bookmark from a list row. A Lesson's number, level and text become a
 * PatFavorite's id, image and prname, and PatFavDao.isFavorite decides whether that id is already
 * in pat_fav_list. The row's icon is switched before the insert or delete runs in a transaction.
 */
package app.learn;

import android.view.View;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.pat;

public class PatBookmarkClickListener implements View.OnClickListener {
    public final Lesson item;
    public final PatAdapter.PatViewHolder holder;

    public PatBookmarkClickListener(PatAdapter adapter, Lesson item, PatAdapter.PatViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PatFavorite dbObj = new PatFavorite();
        dbObj.id = item.number;
        dbObj.image = item.level;
        dbObj.prname = item.text;
        // Only a result of 1 counts as bookmarked; isFavorite returns 0 or 1 from its EXISTS
        // query.
        if (((PatFavDao) pat.database.getFavoritesDao()).isFavorite(item.number) != 1) {
            holder.favButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
            // insert inside a database transaction
            PatFavDao dao = (PatFavDao) pat.database.getFavoritesDao();
            // endTransaction() sits in finally, so it runs even if the insert throws;
            // setTransactionSuccessful() is reached only when
            // the insert returns normally.
            dao.database.beginTransaction();
            try {
                // The insert uses INSERT OR ABORT, so a constraint conflict throws here and the
                // finally block ends the transaction without marking it successful.
                dao.insertAdapter.insert(dbObj);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } else {
            holder.favButton.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
            // delete inside a database transaction
            PatFavDao dao = (PatFavDao) pat.database.getFavoritesDao();
            dao.database.beginTransaction();
            try {
                // Deletion binds only dbObj.id, so image and prname play no part in which row is
                // removed.
                dao.deleteAdapter.handle(dbObj);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }
    }
}
