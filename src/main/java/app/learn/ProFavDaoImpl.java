/*
 * Stores bookmarked programs in the pro_fav_list table through Room. An insert adapter writes id,
 * number and name, and a delete adapter removes a row by id. isFavorite runs an EXISTS query for
 * an id. Callers invoke the adapters themselves and handle any transaction.
 */
package app.learn;

import android.database.Cursor;

public final class ProFavDaoImpl implements ProFavDao {

    public final androidx.room.RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter insertAdapter;

    public final androidx.room.EntityDeletionOrUpdateAdapter deleteAdapter;

    public ProFavDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation makes the statement fail and throw instead
                // of replacing or skipping the row.
                return "INSERT OR ABORT INTO `pro_fav_list`(`id`,`number`,`prname`) VALUES (?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
                SolutionItem entity = (SolutionItem) object;
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.number);
                // A null name is bound as SQL NULL, since bindString does not accept null.
                if (entity.prName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.prName);
                }
            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pro_fav_list` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
                // Rows are matched on id alone, so the number and name of the passed item play no
                // part.
                statement.bindLong(1, ((SolutionItem) object).id);
            }
        };
    }

    public int isFavorite(int problemNumber) {
        // EXISTS returns one row holding 1 or 0: 1 when some row has this id. The argument is
        // compared with the id column.
        final String _sql = "SELECT EXISTS (SELECT 1 FROM pro_fav_list WHERE id=?)";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, problemNumber);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            // If the cursor is empty, the result defaults to 0, the same as not found.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if reading throws; after
            // release the query object goes back to Room's pool and must not be reused.
            _cursor.close();
            _statement.release();
        }
    }

}
