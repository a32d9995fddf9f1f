/*
 * Toggles a program bookmark from a list row. It copies the SavedProgram's recordId, sortOrder and
 * label into a SolutionItem and asks the favorites DAO of programs.database whether that id is
 * stored. It then sets the row's icon and inserts or deletes the item inside a transaction. The
 * icon is changed before the write, so if the write throws, the row already shows the new state.
 */
package app.learn;

import android.view.View;

import com.daldefen.learncprogramming.R;
import com.daldefen.learncprogramming.programs;

public class BookmarkClickListener implements View.OnClickListener {
    public final UserListAdapter.ViewHolder holder;
    public final SavedProgram bookmark;

    public BookmarkClickListener(UserListAdapter adapter, SavedProgram bookmark, UserListAdapter.ViewHolder holder) {
        this.bookmark = bookmark;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SolutionItem item = new SolutionItem();
        item.id = bookmark.recordId;
        item.number = bookmark.sortOrder;
        item.prName = bookmark.label;
        // isFavorite must return 1 for a stored id; any other value, such as 0, takes the insert
        // branch.
        if (((ProFavDao) programs.database.getFavoritesDao()).isFavorite(bookmark.recordId) != 1) {
            holder.favButton.setImageResource(R.drawable.ic_bookmark_black_24dp);
            // insert inside a database transaction
            ProFavDaoImpl dao = (ProFavDaoImpl) programs.database.getFavoritesDao();
            // endTransaction() sits in finally, so it runs even if the insert throws;
            // setTransactionSuccessful() is reached only when
            // the insert returns normally.
            dao.database.beginTransaction();
            try {
                dao.insertAdapter.insert(item);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } else {
            holder.favButton.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
            // delete inside a database transaction
            ProFavDaoImpl dao = (ProFavDaoImpl) programs.database.getFavoritesDao();
            dao.database.beginTransaction();
            try {
                // Uses the same begin, mark, end order as the insert, so a delete that throws is
                // rolled back.
                dao.deleteAdapter.handle(item);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }
    }
}
